/*
 * Defers a submit sequence until invoked. At that point it packs the captured enabled flag,
 * dismiss callback and five D0.b0_2 holders into a SubmitSequenceCoroutine, hands that to the
 * captured SnackState's show method, and returns k5.A_2.a.
 */
package app.host;

import app.screens.SnackState;

public final class ContentLaunchAction implements x5.a {
    public final SnackState $this_launchFieldSubmit;
    public final boolean $enabled;
    public final x5.a $onDismiss;
    public final D0.b0_2 $state3;
    public final D0.b0_2 $state2;
    public final D0.b0_2 $state1;
    public final D0.b0_2 $state0;
    public final D0.b0_2 $state4;

    public ContentLaunchAction(final SnackState $this_launchFieldSubmit, final boolean $enabled, final x5.a $onDismiss, final D0.b0_2 $state3, final D0.b0_2 $state2, final D0.b0_2 $state1, final D0.b0_2 $state0, final D0.b0_2 $state4) {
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
        final SubmitSequenceCoroutine coroutine = new SubmitSequenceCoroutine(this.$enabled, this.$onDismiss, this.$state3, this.$state2, this.$state1, this.$state0, this.$state4, null);
        this.$this_launchFieldSubmit.show(null, coroutine);
        return k5.A_2.a;
    }
}
