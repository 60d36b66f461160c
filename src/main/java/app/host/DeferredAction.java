/*
 * Starts either a payout-account add or a schedule save through the captured SnackState, chosen by
 * variant, and passes along four D0.b0_2 holders.
 */
package app.host;

import app.screens.BlockViewModel;
import app.screens.SnackState;

public final class DeferredAction implements x5.a {
    public final int variant;
    public final SnackState copy;
    public final Object $repository;
    public final D0.b0_2 $state3;
    public final D0.b0_2 $state2;
    public final D0.b0_2 $state1;
    public final D0.b0_2 $state0;

    public DeferredAction(final SnackState $copy, final Object $repository, final D0.b0_2 $state3, final D0.b0_2 $state2, final D0.b0_2 $state1, final D0.b0_2 $state0, final int variant) {
        this.variant = variant;
        this.copy = $copy;
        // $repository is typed Object because its real type depends on the variant: a
        // BlockViewModel for 0 and an x5.a for any other value. A mismatched pair throws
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
                this.copy.show(null, new PayoutAccountAddAction((BlockViewModel)this.$repository, this.copy, this.$state3, this.$state2, this.$state1, this.$state0, null));
                yield k5.A_2.a;
            }
            default -> {
                this.copy.show(null, new ScheduleSaveAction((x5.a)this.$repository, this.$state3, this.$state2, this.$state1, this.$state0, null));
                yield k5.A_2.a;
            }
        };
    }
}
