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
    public final SnackState $snack;
    public final BlockViewModel $model;

    public ThreeArgAction(final SnackState $snack, final BlockViewModel $model) {
        this.$snack = $snack;
        this.$model = $model;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // Casting each Object to boolean unboxes a Boolean, so a null or non-Boolean argument
        // throws before show is reached.
        final boolean calls = (boolean)o;
        final boolean video = (boolean)o2;
        final boolean chat = (boolean)o3;
        this.$snack.show(null, new HostStatusRefresher(this.$model, calls, video, chat));
        return Unit.INSTANCE;
    }
}
