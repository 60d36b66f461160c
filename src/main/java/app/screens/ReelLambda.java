/*
 * Holds the arguments of one button call and replays it when invoked: $kind picks ActionButton
 * (0), SecondaryButton (1) or any other value for PrimaryButton. Every path passes the same stored
 * text, click action, modifier, flags, brush and height, so the three buttons must keep one
 * parameter order. invoke takes the composer as its first argument, and the second argument must
 * be a non-null Number. Every path returns k5.A_2.a.
 */
package app.screens;

public final class ReelLambda implements x5.e_2 {
    public final int $changed;
    public final c1.e_2 $container;
    public final x5.a $onClick;
    public final P0.q_2 $modifier;
    public final float $height;
    public final boolean $enabled;
    public final int $$default;
    public final int $kind;
    public final boolean $loading;
    public final String $text;

    /**
     * The constructor order (text, action, modifier, enabled, loading, brush, height, changed,
     * default, kind) puts the selector last. Callers building this object must keep that order.
     */
    public ReelLambda(String str, x5.a clickAction, P0.q_2 modifier, boolean z, boolean z2, c1.e_2 brush, float f, int i, int i2, int i3) {
        this.$kind = i3;
        this.$text = str;
        this.$onClick = clickAction;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$loading = z2;
        this.$container = brush;
        this.$height = f;
        this.$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                D0.p_2 composer = (D0.p_2) obj;
                ((Number) obj2).intValue();
                String str = this.$text;
                x5.a clickAction = this.$onClick;
                P0.q_2 modifier = this.$modifier;
                boolean z = this.$enabled;
                boolean z2 = this.$loading;
                c1.e_2 brush = this.$container;
                float f = this.$height;
                // OR-ing 1 sets bit 0 of the stored flags before they go through D0.d_2.Y. For
                // example, a stored 6 becomes 7 and a stored 7 stays 7. $$default is passed on
                // untouched.
                int i = this.$changed | 1;
                int i2 = this.$$default;
                AppComponents.ActionButton(str, clickAction, modifier, z, z2, brush, f, composer, D0.d_2.Y(i), i2);
                return k5.A_2.a;
            case 1:
                D0.p_2 composer2 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                String str2 = this.$text;
                x5.a clickAction2 = this.$onClick;
                P0.q_2 modifier2 = this.$modifier;
                boolean z3 = this.$enabled;
                boolean z4 = this.$loading;
                c1.e_2 brush2 = this.$container;
                float f2 = this.$height;
                int i3 = this.$changed | 1;
                int i4 = this.$$default;
                AppComponents.SecondaryButton(str2, clickAction2, modifier2, z3, z4, brush2, f2, composer2, D0.d_2.Y(i3), i4);
                return k5.A_2.a;
            default:
                D0.p_2 composer3 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                String str3 = this.$text;
                x5.a clickAction3 = this.$onClick;
                P0.q_2 modifier3 = this.$modifier;
                boolean z5 = this.$enabled;
                boolean z6 = this.$loading;
                c1.e_2 brush3 = this.$container;
                float f3 = this.$height;
                int i5 = this.$changed | 1;
                int i6 = this.$$default;
                AppComponents.PrimaryButton(str3, clickAction3, modifier3, z5, z6, brush3, f3, composer3, D0.d_2.Y(i5), i6);
                return k5.A_2.a;
        }
    }
}
