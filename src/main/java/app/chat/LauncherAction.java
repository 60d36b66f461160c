/*
 * Sends one request to the captured launcher through K, with kind choosing the payload. Kinds 0,
 * 1, 3 and 4 all send a fresh g.h_2 whose a field is h.b_2.a. Kind 2 sends the camera permission
 * name alone, and kind 5 sends an array naming the camera and audio recording permissions. Any
 * other kind sends a g.h_2 set to h.c_2.a.
 */
package app.chat;

/** Starts a media picker or a permission request through a result launcher. */
public final class LauncherAction implements x5.a {
    public final int kind;
    public final e.f_2 launcher;

    public LauncherAction(e.f_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    g.h_2 request = new g.h_2();
                    request.a = h.b_2.a;
                    launcher.K(request);
                    break;
                }
            case 1:
                {
                    g.h_2 request = new g.h_2();
                    request.a = h.b_2.a;
                    launcher.K(request);
                    break;
                }
            case 2:
                // This is a single permission string, not an array as in kind 5, so the launcher
                // must accept the type its kind sends.
                launcher.K("android.permission.CAMERA");
                break;
            case 3:
                {
                    g.h_2 request = new g.h_2();
                    request.a = h.b_2.a;
                    launcher.K(request);
                    break;
                }
            case 4:
                {
                    g.h_2 request = new g.h_2();
                    request.a = h.b_2.a;
                    launcher.K(request);
                    break;
                }
            case 5:
                {
                    String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
                    launcher.K(permissions);
                    break;
                }
            default:
                {
                    // Every kind not listed, negatives included, lands here.
                    g.h_2 request = new g.h_2();
                    request.a = h.c_2.a;
                    launcher.K(request);
                    break;
                }
        }
        return k5.A_2.a;
    }
}
