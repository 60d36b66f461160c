/*
 * Turns one switch change into a full three-flag update for renderer.a, replacing one flag of
 * hostStatus.accepts with the new value.
 */
package app.host;

import com.valvofen.core.api.HostStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1 {
    public final HostStatus hostStatus;

    public final x5.f_2 renderer;

    public final int numRounds;

    public ToggleCallback(x5.f_2 renderer, HostStatus hostStatus, int numRounds) {
        this.numRounds = numRounds;
        this.renderer = renderer;
        this.hostStatus = hostStatus;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean checked = (Boolean) value;
        // renderer.a always takes the flags in the order calls, video, encoding, and numRounds
        // picks which slot gets checked: 0 for calls, 1 for video, any other value for encoding.
        // For example, numRounds 1 with checked true, calls false and encoding true calls a(false,
        // true, true).
        switch (this.numRounds) {
            case 0: {
                HostStatus status = this.hostStatus;
                Boolean video = status.accepts.video;
                Boolean encoding = status.accepts.encoding;
                this.renderer.a(checked, video, encoding);
                break;
            }
            case 1: {
                HostStatus status = this.hostStatus;
                Boolean calls = status.accepts.calls;
                Boolean encoding = status.accepts.encoding;
                this.renderer.a(calls, checked, encoding);
                break;
            }
            default: {
                HostStatus status = this.hostStatus;
                Boolean calls = status.accepts.calls;
                Boolean video = status.accepts.video;
                this.renderer.a(calls, video, checked);
            }
        }

        return Unit.INSTANCE;
    }
}
