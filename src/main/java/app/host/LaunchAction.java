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
    public final SnackState snack;
    public final BlockViewModel $model;
    public final androidx.compose.runtime.MutableState $text;

    public LaunchAction(final SnackState $snack, final BlockViewModel $model, final androidx.compose.runtime.MutableState $text, final int variant) {
        this.variant = variant;
        this.snack = $snack;
        this.$model = $model;
        this.$text = $text;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                final SnackState snack = this.snack;
                // Variant 0 builds an ActionFactory, which also receives the SnackState. Every
                // other variant builds an ActionContinuation with trailing code 4 and no
                // SnackState.
                snack.show(null, new ActionFactory(this.$model, snack, this.$text, null));
                break;
            }
            default: {
                this.snack.show(null, new ActionContinuation(this.$model, this.$text, null, 4));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
