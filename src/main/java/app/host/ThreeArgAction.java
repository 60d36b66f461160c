/*
 * Receives three flags, unboxes them, and starts a HostStatusRefresher for the captured
 * BlockViewModel through the captured SnackState's show method.
 */
package app.host;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.screens.BlockViewModel;
import app.screens.SnackState;

public final class ThreeArgAction implements Function3 {
    public final SnackState $this_launchFieldSubmit;
    public final BlockViewModel $model;

    public ThreeArgAction(final SnackState $this_launchFieldSubmit, final BlockViewModel $model) {
        this.$this_launchFieldSubmit = $this_launchFieldSubmit;
        this.$model = $model;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // Casting each Object to boolean unboxes a Boolean, so a null or non-Boolean argument
        // throws before show is reached.
        final boolean b = (boolean)o;
        final boolean b2 = (boolean)o2;
        final boolean b3 = (boolean)o3;
        this.$this_launchFieldSubmit.show(null, new HostStatusRefresher(this.$model, b, b2, b3));
        return Unit.INSTANCE;
    }
}
