/*
 * Copies a loaded HostSchedule into screen state once. When the BlockViewModel's state is a
 * ContentSuccess with non-null data, it puts each slot's start and end time into $range keyed by
 * day, writes the enabled flag into $store and sets $originState to true. Later runs see that flag
 * and change nothing, so existing $range entries are not replaced.
 */
package app.host;

import app.screens.BlockViewModel;
import app.screens.ContentState;
import app.screens.ContentSuccess;
import com.valvofen.core.api.HostSchedule;
import com.valvofen.core.api.ScheduleSlot;
import java.util.List;

public final class ScheduleLoader extends q5.i_2 implements x5.e_2 {
    public final BlockViewModel $this_launchFieldSubmit;
    public final D0.b0_2 $originState;
    public final N0.v_2 $range;
    public final D0.b0_2 $store;

    public ScheduleLoader(final BlockViewModel $this_launchFieldSubmit, final D0.b0_2 $originState, final N0.v_2 $range, final D0.b0_2 $store, final o5.d_2 continuation) {
        super(2, continuation);
        this.$this_launchFieldSubmit = $this_launchFieldSubmit;
        this.$originState = $originState;
        this.$range = $range;
        this.$store = $store;
    }

    @Override
    public final o5.d_2 h(final Object o, final o5.d_2 continuation) {
        return new ScheduleLoader(this.$this_launchFieldSubmit, this.$originState, this.$range, this.$store, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // invoke always works on the fresh copy returned by h, never on this instance.
        final ScheduleLoader loader = (ScheduleLoader)h((I5.w_2)o, (o5.d_2)o2);
        final k5.A_2 unit = k5.A_2.a;
        loader.j(unit);
        return unit;
    }

    @Override
    public final Object j(final Object o) {
        k5.a.e(o);
        final ContentState state = this.$this_launchFieldSubmit.getState();
        final ContentSuccess success;
        // Any ContentState other than ContentSuccess leaves success null, and the method returns
        // without touching the holders.
        if (state instanceof ContentSuccess) {
            success = (ContentSuccess)state;
        }
        else {
            success = null;
        }
        final k5.A_2 unit = k5.A_2.a;
        if (success != null) {
            // The cast assumes success.data is a HostSchedule; any other data throws
            // ClassCastException.
            final HostSchedule hostSchedule = (HostSchedule)success.data;
            if (hostSchedule != null) {
                // Reading the field makes sure HostScreensKt is initialized
                final List toneOptions = HostScreensKt.toneOptions;
                final D0.b0_2 loaded = this.$originState;
                // Fill the slots only once
                if (!(boolean)loaded.getValue()) {
                    for (final ScheduleSlot slot : (List<ScheduleSlot>)hostSchedule.slots) {
                        // Slots with the same day overwrite each other. Two slots for day 3,
                        // 09:00–12:00 and then 14:00–18:00, leave only the second pair under key
                        // 3.
                        final int day = (int)slot.day;
                        final Integer key = new Integer(day);
                        final String startTime = slot.startTime;
                        final String endTime = slot.endTime;
                        final k5.k_2 times = new k5.k_2(startTime, endTime);
                        this.$range.put(key, times);
                    }
                    final Boolean enabled = hostSchedule.enabled;
                    this.$store.setValue(enabled);
                    // The flag is written last, after $range and $store are filled.
                    loaded.setValue(Boolean.TRUE);
                }
            }
        }
        return unit;
    }
}
