/*
 * When invoked, starts a PayoutAccountDeleteAction for the captured BlockViewModel and account
 * through the captured SnackState.
 */
package app.host;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screens.BlockViewModel;
import app.screens.SnackState;
import com.valvofen.core.api.PayoutAccount;

public final class PayoutActionLauncher implements Function0 {
    public final int variant;
    public final SnackState $snack;
    public final BlockViewModel $model;
    public final PayoutAccount $account;

    public PayoutActionLauncher(final SnackState $snack, final BlockViewModel $model, final PayoutAccount $account, final int variant) {
        this.variant = variant;
        this.$snack = $snack;
        this.$model = $model;
        this.$account = $account;
    }

    @Override
    public final Object invoke() {
        // The variant only selects the trailing code given to PayoutAccountDeleteAction: variant 0
        // passes 0, and every other value, such as 1 or 5, passes 1.
        switch (this.variant) {
            default: {
                this.$snack.show(null, new PayoutAccountDeleteAction(this.$model, this.$account, 1));
                break;
            }
            case 0: {
                this.$snack.show(null, new PayoutAccountDeleteAction(this.$model, this.$account, 0));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
