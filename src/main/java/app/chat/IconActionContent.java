/*
 * Keeps every argument of HostSections.IconAction so the call can be repeated later. invoke takes
 * the composer from its first argument, forces the low bit of changed on through D0.d_2.Y(changed
 * | 1), and passes defaults as captured.
 */
package app.chat;

/** Composable content that re-renders an icon action with its captured arguments. */
public final class IconActionContent implements x5.e_2 {
    public final c1.e_2 icon;
    public final String label;
    public final long containerColor;
    public final long contentColor;
    public final float size;
    public final boolean enabled;
    public final x5.a onClick;
    public final int changed;
    public final int defaults;

    public IconActionContent(c1.e_2 icon, String label, long containerColor, long contentColor, float size, boolean enabled, x5.a onClick, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.size = size;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        D0.p_2 composer = (D0.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // For changed 4 this sends D0.d_2.Y(5). A changed value that already has the low bit, such
        // as 5, is also sent as Y(5).
        int updatedChanged = D0.d_2.Y(changed | 1);
        HostSections.IconAction(icon, label, containerColor, contentColor, size, enabled, onClick, composer, updatedChanged, defaults);
        return k5.A_2.a;
    }
}
