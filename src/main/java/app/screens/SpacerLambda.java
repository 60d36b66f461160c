/*
 * Replays one AppLogoHeader call with the stored size and loading flag, passing a fixed 7 through
 * D0.d_2.Y.
 */
package app.screens;

public final class SpacerLambda implements x5.e_2 {
    public final float $dp;
    public final boolean $loading;

    /**
     * The int parameter is not stored.
     */
    public SpacerLambda(float f, boolean z, int i) {
        this.$dp = f;
        this.$loading = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.p_2 composer = (D0.p_2) obj;
        ((Number) obj2).intValue();
        AppComponents.AppLogoHeader(this.$dp, this.$loading, composer, D0.d_2.Y(7));
        return k5.A_2.a;
    }
}
