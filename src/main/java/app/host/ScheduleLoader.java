/*
 * Copies a loaded HostSchedule into screen state once. When the BlockViewModel's state is a
 * ContentSuccess with non-null data, it puts each slot's start and end time into $slots keyed by
 * day, writes the enabled flag into $reminders and sets $loaded to true. Later runs see that flag
 * and change nothing, so existing $slots entries are not replaced.
 */
package app.host;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.screens.BlockViewModel;
import app.screens.ContentState;
import app.screens.ContentSuccess;
import com.valvofen.core.api.HostSchedule;
import com.valvofen.core.api.ScheduleSlot;
import java.util.List;

public final class ScheduleLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlockViewModel $model;
    public final MutableState $loaded;
    public final SnapshotStateMap $slots;
    public final MutableState $reminders;

    public ScheduleLoader(final BlockViewModel $model, final MutableState $loaded, final SnapshotStateMap $slots, final MutableState $reminders, final Continuation continuation) {
        super(2, continuation);
        this.$model = $model;
        this.$loaded = $loaded;
        this.$slots = $slots;
        this.$reminders = $reminders;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ScheduleLoader(this.$model, this.$loaded, this.$slots, this.$reminders, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // invoke always works on the fresh copy returned by create, never on this instance.
        final ScheduleLoader loader = (ScheduleLoader)create((CoroutineScope)o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final ContentState state = this.$model.getState();
        final ContentSuccess success;
        // Any ContentState other than ContentSuccess leaves success null, and the method returns
        // without touching the holders.
        if (state instanceof ContentSuccess) {
            success = (ContentSuccess)state;
        }
        else {
            success = null;
        }
        final Unit unit = Unit.INSTANCE;
        if (success != null) {
            // The cast assumes success.value is a HostSchedule; any other data throws
            // ClassCastException.
            final HostSchedule hostSchedule = (HostSchedule)success.value;
            if (hostSchedule != null) {
                // Reading the field makes sure HostScreensKt is initialized
                final List toneOptions = HostScreensKt.toneOptions;
                final MutableState loaded = this.$loaded;
                // Fill the slots only once
                if (!(boolean)loaded.getValue()) {
                    for (final ScheduleSlot slot : (List<ScheduleSlot>)hostSchedule.slots) {
                        // Slots with the same day overwrite each other. Two slots for day 3,
                        // 09:00–12:00 and then 14:00–18:00, leave only the second pair under key
                        // 3.
                        final int day = (int)slot.day;
                        final Integer key = new Integer(day);
                        final String startTime = slot.start;
                        final String endTime = slot.end;
                        final Pair times = new Pair(startTime, endTime);
                        this.$slots.put(key, times);
                    }
                    final Boolean enabled = hostSchedule.reminders;
                    this.$reminders.setValue(enabled);
                    // The flag is written last, after $slots and $reminders are filled.
                    loaded.setValue(Boolean.TRUE);
                }
            }
        }
        return unit;
    }
}
