/*
 * Renders one of three row or panel widgets, chosen by the variant fixed at construction, with the
 * same three captured callbacks and the composer passed in.
 */
package app.host;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.HostWidgets;

public final class SwitchedRenderer implements Function2 {
    public final int variant;
    public final Function0 $content;
    public final Function0 $header;
    public final Function0 $footer;

    public SwitchedRenderer(final Function0 $content, final Function0 $header, final Function0 $footer, final int $$changed, final int variant) {
        this.variant = variant;
        this.$content = $content;
        this.$header = $header;
        this.$footer = $footer;
    }

    @Override
    public final Object invoke(final Object l, final Object c) {
        final int variant = this.variant;
        // The first argument is cast without a check, so any object other than a Composer throws
        // ClassCastException before anything renders.
        final Composer composer = (Composer)l;
        // Null check on the changed flags argument
        ((Integer)c).getClass();
        // Variant 0 selects HostWidgets.ThreeActionRow and 1 selects HostWidgets.ThreeActionPanel.
        // Any other value, such as 2 or -1, falls through to ActionPanels.ActionPanel.
        switch (variant) {
            case 0: {
                // Every branch passes RecomposeScopeImplKt.updateChangedFlags(1) as the flags rather than the incoming second
                // argument.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                HostWidgets.ThreeActionRow(this.$content, this.$header, this.$footer, composer, changed);
                break;
            }
            case 1: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                HostWidgets.ThreeActionPanel(this.$content, this.$header, this.$footer, composer, changed);
                break;
            }
            default: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ActionPanels.ActionPanel(this.$content, this.$header, this.$footer, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
