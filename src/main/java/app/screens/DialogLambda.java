/*
 * Replays one TextButton call with the stored label, enabled flag and action, passing a fixed 1
 * through D0.d_2.Y.
 */
package app.screens;

public final class DialogLambda implements x5.e_2 {
    public final x5.a $content;
    public final String $onClick;
    public final boolean $enabled;

    /**
     * Despite the field names, the string goes into $onClick and the action into $content. The int
     * parameter is not stored.
     */
    public DialogLambda(String str, boolean z, x5.a clickAction, int i) {
        this.$onClick = str;
        this.$enabled = z;
        this.$content = clickAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.p_2 composer = (D0.p_2) obj;
        ((Number) obj2).intValue();
        AppComponents.TextButton(this.$onClick, this.$enabled, this.$content, composer, D0.d_2.Y(1));
        return k5.A_2.a;
    }
}
