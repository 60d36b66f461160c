/*
 * Replays either InfoCard (kind 0) or ErrorStateCard (kind 1). Each constructor fixes the kind,
 * and the shared $onClick and $icon slots change type with it. In both branches $$changed gets bit
 * 0 set before D0.d_2.Y, and $$changed1 is passed raw as the last argument.
 */
package app.screens;

public final class IconLambda implements x5.e_2 {
    public final int $$changed;
    public final k5.e_2 $icon;
    public final Object $onClick;
    public final String $label;
    public final int $$changed1;
    public final int $kind;
    public final String $tint;

    /**
     * Kind 0: $onClick holds the click action and $icon holds an x5.f_2, cast back to those types
     * for InfoCard.
     */
    public IconLambda(String str, x5.a clickAction, String str2, x5.f_2 screenRenderer, int i, int i2) {
        this.$kind = 0;
        this.$label = str;
        this.$onClick = clickAction;
        this.$tint = str2;
        this.$icon = screenRenderer;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * Kind 1: $onClick holds a brush and $icon holds an x5.e_2, so despite the field name no click
     * action is stored here.
     */
    public IconLambda(String str, String str2, c1.e_2 brush, x5.e_2 function2, int i, int i2) {
        this.$kind = 1;
        this.$label = str;
        this.$tint = str2;
        this.$onClick = brush;
        this.$icon = function2;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                D0.p_2 composer = (D0.p_2) obj;
                ((Number) obj2).intValue();
                AppComponents.InfoCard(this.$label, (x5.a) this.$onClick, this.$tint, (x5.f_2) this.$icon, composer, D0.d_2.Y(this.$$changed | 1), this.$$changed1);
                return k5.A_2.a;
            default:
                D0.p_2 composer2 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                AppComponents.ErrorStateCard(this.$label, this.$tint, (c1.e_2) this.$onClick, (x5.e_2) this.$icon, composer2, D0.d_2.Y(this.$$changed | 1), this.$$changed1);
                return k5.A_2.a;
        }
    }
}
