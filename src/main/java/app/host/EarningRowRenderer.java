/*
 * Renders one earning through HostWidgets.EarningRow with the captured earning, content callback
 * and click handler, using the composer given as the first argument.
 */
package app.host;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.HostWidgets;
import com.valvofen.core.api.EarningItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EarningRowRenderer implements Function2 {
    public final int variant;
    public final EarningItem $earning;
    public final Function0 $content;
    public final Function1 $onClick;

    public EarningRowRenderer(final EarningItem $earning, final Function0 $content, final Function1 $onClick, final int $$changed, final int variant) {
        this.variant = variant;
        this.$earning = $earning;
        this.$content = $content;
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final int variant = this.variant;
        final Composer composer = (Composer)composerArg;
        // Null check on the changed flags argument
        ((Integer)changedArg).getClass();
        // Both branches make the identical call, so the stored variant does not change the output:
        // variant 0 and, for example, variant 3 render the same row.
        switch (variant) {
            case 0: {
                // The flags come from RecomposeScopeImplKt.updateChangedFlags(1), not from the second argument, which is only
                // checked for null.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                HostWidgets.EarningRow(this.$earning, this.$content, this.$onClick, composer, changed);
                break;
            }
            default: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                HostWidgets.EarningRow(this.$earning, this.$content, this.$onClick, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
