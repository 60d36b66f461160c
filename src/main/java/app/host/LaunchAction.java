/*
 * When invoked, starts one of two actions for the captured BlockViewModel and state holder through
 * the captured SnackState, picked by variant.
 */
package app.host;

import app.actions.ActionContinuation;
import app.screens.BlockViewModel;
import app.screens.SnackState;

public final class LaunchAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final SnackState copy;
    public final BlockViewModel $state0;
    public final androidx.compose.runtime.MutableState $state;

    public LaunchAction(final SnackState $copy, final BlockViewModel $state0, final androidx.compose.runtime.MutableState $state, final int variant) {
        this.variant = variant;
        this.copy = $copy;
        this.$state0 = $state0;
        this.$state = $state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                final SnackState copy = this.copy;
                // Variant 0 builds an ActionFactory, which also receives the SnackState. Every
                // other variant builds an ActionContinuation with trailing code 4 and no
                // SnackState.
                copy.show(null, new ActionFactory(this.$state0, copy, this.$state, null));
                break;
            }
            default: {
                this.copy.show(null, new ActionContinuation(this.$state0, this.$state, null, 4));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
