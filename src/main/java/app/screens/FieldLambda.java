/*
 * Captures the full argument list of AppComponents.InputField, from the value and click action
 * through the icons, colors, height and content. This lets invoke repeat the call with whatever
 * composer it is handed.
 */
package app.screens;

public final class FieldLambda implements x5.e_2 {
    public final String value;
    public final x5.a onClick;
    public final String label;
    public final x5.f_2 leadingIcon;
    public final boolean enabled;
    public final l0.W_2 colors;
    public final float height;
    public final x5.f_2 trailingIcon;
    public final L0.b_2 content;
    public final int changed;
    public final int defaults;
    /**
     * Each parameter is stored as is; changed and defaults keep the flag values that invoke later
     * passes on.
     */
    public FieldLambda(String str, x5.a clickAction, String str2, x5.f_2 leadingIcon, boolean z, l0.W_2 colors, float f, x5.f_2 trailingIcon, L0.b_2 content, int i, int i2) {
        this.value = str;
        this.onClick = clickAction;
        this.label = str2;
        this.leadingIcon = leadingIcon;
        this.enabled = z;
        this.colors = colors;
        this.height = f;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }
    public final Object invoke(Object obj, Object obj2) {
        D0.p_2 composer = (D0.p_2) obj;
        ((Number) obj2).intValue();
        // Here changed | 1 turns 8 into 9. Defaults goes last, after the composer and the adjusted
        // flags.
        int changedFlags = D0.d_2.Y(this.changed | 1);
        x5.f_2 trailing = this.trailingIcon;
        l0.W_2 colors = this.colors;
        AppComponents.InputField(this.value, this.onClick, this.label, this.leadingIcon, this.enabled, colors, this.height, trailing, this.content, composer, changedFlags, this.defaults);
        return k5.A_2.a;
    }
}
