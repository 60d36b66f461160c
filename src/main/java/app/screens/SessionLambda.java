/*
 * Keeps a current/total pair and, on each invoke, redraws AppComponents.ProgressSegments with
 * those values and the composer passed as the first argument.
 */
package app.screens;

public final class SessionLambda implements x5.e_2 {
    public final int current;
    public final int total;
    public SessionLambda(int i, int i2, int i3) {
        this.current = i;
        this.total = i2;
    }
    public final Object invoke(Object obj, Object obj2) {
        D0.p_2 composer = (D0.p_2) obj;
        ((Number) obj2).intValue();
        // The value handed to D0.d_2.Y is always 1, whatever Number arrives as the second
        // argument.
        int changedFlags = D0.d_2.Y(1);
        AppComponents.ProgressSegments(this.current, this.total, composer, changedFlags);
        return k5.A_2.a;
    }
}
