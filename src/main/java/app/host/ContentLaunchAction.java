/*
 * Defers a submit sequence until invoked. At that point it packs the captured enabled flag,
 * dismiss callback and five MutableState holders into a SubmitSequenceCoroutine, hands that to the
 * captured SnackState's show method, and returns Unit.INSTANCE.
 */
package app.host;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screens.SnackState;

public final class ContentLaunchAction implements Function0 {
    public final SnackState $this_launchFieldSubmit;
    public final boolean $enabled;
    public final Function0 $onDismiss;
    public final MutableState $state3;
    public final MutableState $state2;
    public final MutableState $state1;
    public final MutableState $state0;
    public final MutableState $state4;

    public ContentLaunchAction(final SnackState $this_launchFieldSubmit, final boolean $enabled, final Function0 $onDismiss, final MutableState $state3, final MutableState $state2, final MutableState $state1, final MutableState $state0, final MutableState $state4) {
        this.$this_launchFieldSubmit = $this_launchFieldSubmit;
        this.$enabled = $enabled;
        this.$onDismiss = $onDismiss;
        this.$state3 = $state3;
        this.$state2 = $state2;
        this.$state1 = $state1;
        this.$state0 = $state0;
        this.$state4 = $state4;
    }

    @Override
    public final Object invoke() {
        // Each invocation builds a new SubmitSequenceCoroutine, so repeated calls start separate
        // runs. The holders go in the order state3, state2, state1, state0, state4, which must
        // match that constructor's parameter order.
        final SubmitSequenceCoroutine coroutine = new SubmitSequenceCoroutine(this.$enabled, this.$onDismiss, this.$state3, this.$state2, this.$state1, this.$state0, this.$state4);
        this.$this_launchFieldSubmit.show(null, coroutine);
        return Unit.INSTANCE;
    }
}
