/*
 * Turns one switch change into a full three-flag update for onToggle, replacing one flag of
 * hostStatus.accepts with the new value.
 */
package app.host;

import kotlin.jvm.functions.Function3;

import com.valvofen.core.api.HostStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1 {
    public final HostStatus hostStatus;

    public final Function3 onToggle;

    public final int kind;

    public ToggleCallback(Function3 onToggle, HostStatus hostStatus, int kind) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.hostStatus = hostStatus;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean checked = (Boolean) value;
        // onToggle.invoke always takes the flags in the order calls, video, chat, and kind
        // picks which slot gets checked: 0 for calls, 1 for video, any other value for chat.
        // For example, kind 1 with checked true, calls false and chat true calls invoke(false,
        // true, true).
        switch (this.kind) {
            case 0: {
                HostStatus status = this.hostStatus;
                Boolean video = status.accepts.video;
                Boolean chat = status.accepts.chat;
                this.onToggle.invoke(checked, video, chat);
                break;
            }
            case 1: {
                HostStatus status = this.hostStatus;
                Boolean calls = status.accepts.calls;
                Boolean chat = status.accepts.chat;
                this.onToggle.invoke(calls, checked, chat);
                break;
            }
            default: {
                HostStatus status = this.hostStatus;
                Boolean calls = status.accepts.calls;
                Boolean video = status.accepts.video;
                this.onToggle.invoke(calls, video, checked);
            }
        }

        return Unit.INSTANCE;
    }
}
