/*
 * Sends one request to the captured launcher through launch, with kind choosing the payload. Kinds 0,
 * 1, 3 and 4 all send a fresh PickVisualMediaRequest for ImageOnly. Kind 2 sends the camera permission
 * name alone, and kind 5 sends an array naming the camera and audio recording permissions. Any
 * other kind sends a PickVisualMediaRequest for VideoOnly.
 */
package app.chat;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Starts a media picker or a permission request through a result launcher. */
public final class LauncherAction implements Function0 {
    public final int kind;
    public final ActivityResultLauncher launcher;

    public LauncherAction(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    PickVisualMediaRequest request = new PickVisualMediaRequest();
                    request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                    launcher.launch(request);
                    break;
                }
            case 1:
                {
                    PickVisualMediaRequest request = new PickVisualMediaRequest();
                    request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                    launcher.launch(request);
                    break;
                }
            case 2:
                // This is a single permission string, not an array as in kind 5, so the launcher
                // must accept the type its kind sends.
                launcher.launch("android.permission.CAMERA");
                break;
            case 3:
                {
                    PickVisualMediaRequest request = new PickVisualMediaRequest();
                    request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                    launcher.launch(request);
                    break;
                }
            case 4:
                {
                    PickVisualMediaRequest request = new PickVisualMediaRequest();
                    request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                    launcher.launch(request);
                    break;
                }
            case 5:
                {
                    String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
                    launcher.launch(permissions);
                    break;
                }
            default:
                {
                    // Every kind not listed, negatives included, lands here.
                    PickVisualMediaRequest request = new PickVisualMediaRequest();
                    request.setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE);
                    launcher.launch(request);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
