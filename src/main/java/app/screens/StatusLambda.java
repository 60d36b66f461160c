/*
 * Replays ToneLabel (kind 0) or BlockedList (any other kind) with two stored objects cast per
 * branch. The stored flags get bit 0 set before they go through D0.d_2.Y.
 */
package app.screens;

public final class StatusLambda implements x5.e_2 {
    public final int $$changed;
    public final int $kind;
    public final Object $label;
    public final Object $tone;

    /**
     * The constructor takes the flags first and the kind second. Kind 0 expects a String and a
     * StatusTone; other kinds expect a BlockViewModel and an x5.f_2.
     */
    public StatusLambda(int i, int i2, Object obj, Object obj2) {
        this.$kind = i2;
        this.$$changed = i;
        this.$label = obj;
        this.$tone = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                D0.p_2 composer = (D0.p_2) obj;
                ((Number) obj2).intValue();
                AppComponents.ToneLabel((String) this.$label, (StatusTone) this.$tone, composer, D0.d_2.Y(this.$$changed | 1));
                return k5.A_2.a;
            default:
                D0.p_2 composer2 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                EarningsList.BlockedList((BlockViewModel) this.$label, (x5.f_2) this.$tone, composer2, D0.d_2.Y(this.$$changed | 1));
                return k5.A_2.a;
        }
    }
}
