/*
 * Starts either a payout-account add or a schedule save through the captured SnackState, chosen by
 * variant, and passes along four MutableState holders.
 */
package app.host;

import androidx.compose.runtime.MutableState;
import app.screens.BlockViewModel;
import app.screens.SnackState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int variant;
    public final SnackState snack;
    public final Object $target;
    public final MutableState $state3;
    public final MutableState $state2;
    public final MutableState $state1;
    public final MutableState $state0;

    public DeferredAction(final SnackState $snack, final Object $target, final MutableState $state3, final MutableState $state2, final MutableState $state1, final MutableState $state0, final int variant) {
        this.variant = variant;
        this.snack = $snack;
        // $target is typed Object because its real type depends on the variant: a
        // BlockViewModel for 0 and an Function0 for any other value. A mismatched pair throws
        // ClassCastException when invoked.
        this.$target = $target;
        this.$state3 = $state3;
        this.$state2 = $state2;
        this.$state1 = $state1;
        this.$state0 = $state0;
    }

    @Override
    public final Object invoke() {
        return switch (this.variant) {
            case 0 -> {
                // Only the PayoutAccountAddAction branch also receives the SnackState itself.
                this.snack.show(null, new PayoutAccountAddAction((BlockViewModel)this.$target, this.snack, this.$state3, this.$state2, this.$state1, this.$state0));
                yield Unit.INSTANCE;
            }
            default -> {
                this.snack.show(null, ScheduleSaveAction.closeAction((Function0)this.$target, this.$state3, this.$state2, this.$state1, this.$state0));
                yield Unit.INSTANCE;
            }
        };
    }
}
