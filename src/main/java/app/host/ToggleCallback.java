/*
 * Turns one switch change into a full three-flag update for renderer.a, replacing one flag of
 * hostStatus.accepts with the new value.
 */
package app.host;

import kotlin.jvm.functions.Function3;

import com.valvofen.core.api.HostStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1 {
    public final HostStatus hostStatus;

    public final Function3 renderer;

    public final int numRounds;

    public ToggleCallback(Function3 renderer, HostStatus hostStatus, int numRounds) {
        this.numRounds = numRounds;
        this.renderer = renderer;
        this.hostStatus = hostStatus;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean checked = (Boolean) value;
        // renderer.invoke always takes the flags in the order calls, video, chat, and numRounds
        // picks which slot gets checked: 0 for calls, 1 for video, any other value for chat.
        // For example, numRounds 1 with checked true, calls false and chat true calls invoke(false,
        // true, true).
        switch (this.numRounds) {
            case 0: {
                HostStatus status = this.hostStatus;
                Boolean video = status.accepts.video;
                Boolean chat = status.accepts.chat;
                this.renderer.invoke(checked, video, chat);
                break;
            }
            case 1: {
                HostStatus status = this.hostStatus;
                Boolean calls = status.accepts.calls;
                Boolean chat = status.accepts.chat;
                this.renderer.invoke(calls, checked, chat);
                break;
            }
            default: {
                HostStatus status = this.hostStatus;
                Boolean calls = status.accepts.calls;
                Boolean video = status.accepts.video;
                this.renderer.invoke(calls, video, checked);
            }
        }

        return Unit.INSTANCE;
    }
}
