/*
 * Reacts to each collected event by calling launch(true) on the captured BlockViewModel and
 * returning Unit.INSTANCE, whatever the event contains.
 */
package app.host;

import app.screens.BlockViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import com.valvofen.core.rt.EarningsUpdated;
import com.valvofen.core.rt.HostStatusEvent;

public final class EventCollector implements FlowCollector<Object> {
    public final int variant;
    public final BlockViewModel $model;

    public EventCollector(final BlockViewModel $model, final int variant) {
        this.variant = variant;
        this.$model = $model;
    }

    @Override
    public final Object emit(final Object o, final Continuation<? super Unit> continuation) {
        // The casts check the type of the collected event
        switch (this.variant) {
            // Variant 0 and every value other than 1 expect EarningsUpdated, while variant 1
            // expects HostStatusEvent. An event of the other type throws ClassCastException before
            // launch runs.
            case 0: {
                final EarningsUpdated updated = (EarningsUpdated)o;
                // The event's fields are never read, so every matching event triggers the same
                // call.
                this.$model.launch(true);
                return Unit.INSTANCE;
            }
            case 1: {
                final HostStatusEvent event = (HostStatusEvent)o;
                this.$model.launch(true);
                return Unit.INSTANCE;
            }
            default: {
                final EarningsUpdated updated = (EarningsUpdated)o;
                this.$model.launch(true);
                return Unit.INSTANCE;
            }
        }
    }
}
