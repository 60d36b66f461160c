/*
 * Keeps the text, modifier, color, style and line limit for AppComponents.Label and makes that
 * call again whenever invoke runs.
 */
package app.screens;

public final class LabelLambda implements x5.e_2 {
    public final String text;
    public final P0.q_2 modifier;
    /**
     * The color is held as a primitive long, not as an object.
     */
    public final long color;
    public final H1.g_2 style;
    public final int maxLines;
    public final int changed;
    public final int defaults;
    public LabelLambda(String str, P0.q_2 modifier, long j, H1.g_2 style, int i, int i2, int i3) {
        this.text = str;
        this.modifier = modifier;
        this.color = j;
        this.style = style;
        this.maxLines = i;
        this.changed = i2;
        this.defaults = i3;
    }
    public final Object invoke(Object obj, Object obj2) {
        D0.p_2 composer = (D0.p_2) obj;
        ((Number) obj2).intValue();
        // The same adjustment as the other holders: changed | 1, so 2 becomes 3, while defaults
        // goes through unchanged.
        int changedFlags = D0.d_2.Y(this.changed | 1);
        P0.q_2 modifier = this.modifier;
        AppComponents.Label(this.text, modifier, this.color, this.style, this.maxLines, composer, changedFlags, this.defaults);
        return k5.A_2.a;
    }
}
