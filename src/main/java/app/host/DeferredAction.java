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
    public final SnackState copy;
    public final Object $repository;
    public final MutableState $state3;
    public final MutableState $state2;
    public final MutableState $state1;
    public final MutableState $state0;

    public DeferredAction(final SnackState $copy, final Object $repository, final MutableState $state3, final MutableState $state2, final MutableState $state1, final MutableState $state0, final int variant) {
        this.variant = variant;
        this.copy = $copy;
        // $repository is typed Object because its real type depends on the variant: a
        // BlockViewModel for 0 and an Function0 for any other value. A mismatched pair throws
        // ClassCastException when invoked.
        this.$repository = $repository;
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
                this.copy.show(null, new PayoutAccountAddAction((BlockViewModel)this.$repository, this.copy, this.$state3, this.$state2, this.$state1, this.$state0));
                yield Unit.INSTANCE;
            }
            default -> {
                this.copy.show(null, ScheduleSaveAction.closeAction((Function0)this.$repository, this.$state3, this.$state2, this.$state1, this.$state0));
                yield Unit.INSTANCE;
            }
        };
    }
}
