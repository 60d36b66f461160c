/*
 * Replays either CheckboxRow ($kind 0) or PillButton (any other kind) with the stored label,
 * checked flag and handler. The stored flags get bit 0 set before they go through D0.d_2.Y.
 */
package app.screens;

public final class ListLambda2 implements x5.e_2 {
    public final boolean $checked;
    public final k5.e_2 $content;
    public final int $$changed;
    public final int $kind;
    public final String $label;

    public ListLambda2(String str, boolean z, k5.e_2 holder, int i, int i2) {
        this.$kind = i2;
        this.$label = str;
        this.$checked = z;
        // Held as k5.e_2 but cast at invoke time: to x5.c_2 for CheckboxRow and to x5.a for
        // PillButton. A handler of the wrong type fails with ClassCastException only when invoke
        // runs.
        this.$content = holder;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                D0.p_2 composer = (D0.p_2) obj;
                ((Number) obj2).intValue();
                AppComponents.CheckboxRow(this.$label, this.$checked, (x5.c_2) this.$content, composer, D0.d_2.Y(this.$$changed | 1));
                return k5.A_2.a;
            default:
                D0.p_2 composer2 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                AppComponents.PillButton(this.$label, this.$checked, (x5.a) this.$content, composer2, D0.d_2.Y(this.$$changed | 1));
                return k5.A_2.a;
        }
    }
}
