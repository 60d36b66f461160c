/*
 * Renders one of three row or panel widgets, chosen by the variant fixed at construction, with the
 * same three captured callbacks and the composer passed in.
 */
package app.host;

import app.ui.HostWidgets;

public final class SwitchedRenderer implements x5.e_2 {
    public final int variant;
    public final x5.a $content;
    public final x5.a $header;
    public final x5.a $footer;

    public SwitchedRenderer(final x5.a $content, final x5.a $header, final x5.a $footer, final int $$changed, final int variant) {
        this.variant = variant;
        this.$content = $content;
        this.$header = $header;
        this.$footer = $footer;
    }

    @Override
    public final Object invoke(final Object l, final Object c) {
        final int variant = this.variant;
        // The first argument is cast without a check, so any object other than a D0.p_2 throws
        // ClassCastException before anything renders.
        final D0.p_2 composer = (D0.p_2)l;
        // Null check on the changed flags argument
        ((Integer)c).getClass();
        // Variant 0 selects HostWidgets.ThreeActionRow and 1 selects HostWidgets.ThreeActionPanel.
        // Any other value, such as 2 or -1, falls through to ActionPanels.ActionPanel.
        switch (variant) {
            case 0: {
                // Every branch passes D0.d_2.Y(1) as the flags rather than the incoming second
                // argument.
                final int changed = D0.d_2.Y(1);
                HostWidgets.ThreeActionRow(this.$content, this.$header, this.$footer, composer, changed);
                break;
            }
            case 1: {
                final int changed = D0.d_2.Y(1);
                HostWidgets.ThreeActionPanel(this.$content, this.$header, this.$footer, composer, changed);
                break;
            }
            default: {
                final int changed = D0.d_2.Y(1);
                ActionPanels.ActionPanel(this.$content, this.$header, this.$footer, composer, changed);
                break;
            }
        }
        return k5.A_2.a;
    }
}
