/*
 * Holds every argument of AppComponents.ToggleRow, including the leading and trailing content and
 * the click action. On each invoke it repeats that call with the composer it is given.
 */
package app.screens;

public final class ToggleLambda implements x5.e_2 {
    public final String title;
    public final String subtitle;
    public final x5.e_2 leading;
    public final x5.e_2 trailing;
    public final x5.a onClick;
    public final boolean selected;
    public final boolean enabled;
    public final int changed;
    public final int defaults;
    public ToggleLambda(String str, String str2, x5.e_2 leading, x5.e_2 trailing, x5.a clickAction, boolean z, boolean z2, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.leading = leading;
        this.trailing = trailing;
        this.onClick = clickAction;
        this.selected = z;
        this.enabled = z2;
        this.changed = i;
        this.defaults = i2;
    }
    public final Object invoke(Object obj, Object obj2) {
        D0.p_2 composer = (D0.p_2) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 sets the lowest bit of the stored flags, so 6 becomes 7; defaults is
        // passed through unchanged as the final argument.
        int changedFlags = D0.d_2.Y(this.changed | 1);
        AppComponents.ToggleRow(this.title, this.subtitle, this.leading, this.trailing, this.onClick, this.selected, this.enabled, composer, changedFlags, this.defaults);
        return k5.A_2.a;
    }
}
