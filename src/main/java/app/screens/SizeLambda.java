/*
 * Replays AppComponents.Gap with a stored size each time invoke runs, using the composer passed as
 * the first argument.
 */
package app.screens;

public final class SizeLambda implements x5.e_2 {
    public final float size;
    public SizeLambda(int i, float f) {
        this.size = f;
    }
    public final Object invoke(Object obj, Object obj2) {
        D0.p_2 composer = (D0.p_2) obj;
        ((Number) obj2).intValue();
        // This is a fixed 1, not taken from any stored state.
        int changedFlags = D0.d_2.Y(1);
        AppComponents.Gap(this.size, composer, changedFlags);
        return k5.A_2.a;
    }
}
