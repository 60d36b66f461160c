/*
 * Replays one IconBadge call with the stored brush, tone and progress.
 */
package app.screens;

public final class ProgressLambda implements x5.e_2 {
    public final int $$changed1;
    public final int $$changed;
    public final float $progress;
    public final StatusTone $tone;
    public final c1.e_2 $accent;

    /**
     * The fourth parameter becomes $$changed1, which gets bit 0 set and goes through D0.d_2.Y. The
     * fifth parameter becomes $$changed and is passed as the trailing raw argument.
     */
    public ProgressLambda(c1.e_2 brush, StatusTone statusTone, float f, int i, int i2) {
        this.$accent = brush;
        this.$tone = statusTone;
        this.$progress = f;
        this.$$changed1 = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.p_2 composer = (D0.p_2) obj;
        ((Number) obj2).intValue();
        AppComponents.IconBadge(this.$accent, this.$tone, this.$progress, composer, D0.d_2.Y(this.$$changed1 | 1), this.$$changed);
        return k5.A_2.a;
    }
}
