/*
 * Renders one earning through HostWidgets.EarningRow with the captured earning, content callback
 * and click handler, using the composer given as the first argument.
 */
package app.host;

import app.ui.HostWidgets;
import com.valvofen.core.api.EarningItem;

public final class EarningRowRenderer implements x5.e_2 {
    public final int variant;
    public final EarningItem $earning;
    public final x5.a $content;
    public final x5.c_2 $onClick;

    public EarningRowRenderer(final EarningItem $earning, final x5.a $content, final x5.c_2 $onClick, final int $$changed, final int variant) {
        this.variant = variant;
        this.$earning = $earning;
        this.$content = $content;
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke(final Object l, final Object c) {
        final int variant = this.variant;
        final D0.p_2 composer = (D0.p_2)l;
        // Null check on the changed flags argument
        ((Integer)c).getClass();
        // Both branches make the identical call, so the stored variant does not change the output:
        // variant 0 and, for example, variant 3 render the same row.
        switch (variant) {
            case 0: {
                // The flags come from D0.d_2.Y(1), not from the second argument, which is only
                // checked for null.
                final int changed = D0.d_2.Y(1);
                HostWidgets.EarningRow(this.$earning, this.$content, this.$onClick, composer, changed);
                break;
            }
            default: {
                final int changed = D0.d_2.Y(1);
                HostWidgets.EarningRow(this.$earning, this.$content, this.$onClick, composer, changed);
                break;
            }
        }
        return k5.A_2.a;
    }
}
