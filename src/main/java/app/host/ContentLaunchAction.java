/*
 * Defers a submit sequence until invoked. At that point it packs the captured has-account flag,
 * completion callback and five MutableState holders into a SubmitSequenceCoroutine, hands that to the
 * captured SnackState's show method, and returns Unit.INSTANCE.
 */
package app.host;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screens.SnackState;

public final class ContentLaunchAction implements Function0 {
    public final SnackState $snack;
    public final boolean $hasAccount;
    public final Function0 $onComplete;
    public final MutableState $accountType;
    public final MutableState $ifsc;
    public final MutableState $accountNumber;
    public final MutableState $upiId;
    public final MutableState $pan;

    public ContentLaunchAction(final SnackState $snack, final boolean $hasAccount, final Function0 $onComplete, final MutableState $accountType, final MutableState $ifsc, final MutableState $accountNumber, final MutableState $upiId, final MutableState $pan) {
        this.$snack = $snack;
        this.$hasAccount = $hasAccount;
        this.$onComplete = $onComplete;
        this.$accountType = $accountType;
        this.$ifsc = $ifsc;
        this.$accountNumber = $accountNumber;
        this.$upiId = $upiId;
        this.$pan = $pan;
    }

    @Override
    public final Object invoke() {
        // Each invocation builds a new SubmitSequenceCoroutine, so repeated calls start separate
        // runs. The holders go in the order accountType, ifsc, accountNumber, upiId, pan, which must
        // match that constructor's parameter order.
        final SubmitSequenceCoroutine coroutine = new SubmitSequenceCoroutine(this.$hasAccount, this.$onComplete, this.$accountType, this.$ifsc, this.$accountNumber, this.$upiId, this.$pan);
        this.$snack.show(null, coroutine);
        return Unit.INSTANCE;
    }
}
