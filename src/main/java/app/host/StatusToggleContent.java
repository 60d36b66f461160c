/*
 * Draws one settings switch for a host status flag, with kind choosing the flag: 0 for calls,
 * 1 for video, any other value for chat. Each branch reads the current value from
 * hostStatus.accepts and gets a ToggleCallback with the same index from the composer's stored
 * slot. It hands both to AppComponents.SwitchSetting, with the third argument set to the inverse
 * of enabled. The callback index and the flag each branch reads must stay matched, or a switch
 * would show one flag and change another.
 */
package app.host;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

import app.screens.AppComponents;
import com.valvofen.core.api.HostStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusToggleContent implements Function2 {
    public final Function3 onToggle;

    public final HostStatus hostStatus;

    public final int kind;

    public final boolean enabled;

    public StatusToggleContent(HostStatus hostStatus, Function3 onToggle, boolean enabled, int kind) {
        this.kind = kind;
        this.hostStatus = hostStatus;
        this.onToggle = onToggle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                callsSwitch(composerArg, changedArg);
                break;
            case 1:
                videoSwitch(composerArg, changedArg);
                break;
            default:
                chatSwitch(composerArg, changedArg);
        }

        return Unit.INSTANCE;
    }

    private void callsSwitch(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of changedArg equal 2 and composer.getSkipping() returns true, only
        // composer.skipToGroupEnd() is called and nothing is drawn. getSkipping() is consulted only when the bits equal
        // 2, so changedArg 3 (3 & 3 = 3) always draws.
        if ((((Number) changedArg).intValue() & 0x3) != 2 || !composer.getSkipping()) {
            HostStatus hostStatus = this.hostStatus;
            boolean calls = hostStatus.accepts.calls;
            composer.startReplaceGroup(815246854);
            Function3 onToggle = this.onToggle;
            // The single | runs both composer.changed and composer.changedInstance on every pass instead of stopping
            // at the first true result.
            boolean changed = composer.changed(onToggle) | composer.changedInstance(hostStatus);
            Object remembered = composer.rememberedValue();
            // A new ToggleCallback is built and stored with updateRememberedValue when either check returned true or
            // rememberedValue() gave back Composer.Companion.getEmpty(). Otherwise the stored instance is reused as the switch
            // callback.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ToggleCallback(onToggle, hostStatus, 0);
                composer.updateRememberedValue(remembered);
            }

            Function1 onSelect = (Function1) remembered;
            composer.endReplaceGroup();
            // enabled true passes false here, and enabled false passes true.
            AppComponents.SwitchSetting(calls, onSelect, !this.enabled, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }

    private void videoSwitch(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 0x3) != 2 || !composer.getSkipping()) {
            HostStatus hostStatus = this.hostStatus;
            boolean video = hostStatus.accepts.video;
            // Same steps as the calls branch, with its own fixed number for composer.startReplaceGroup and
            // callback index 1 for the video flag.
            composer.startReplaceGroup(815253894);
            Function3 onToggle = this.onToggle;
            boolean changed = composer.changed(onToggle) | composer.changedInstance(hostStatus);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ToggleCallback(onToggle, hostStatus, 1);
                composer.updateRememberedValue(remembered);
            }

            Function1 onSelect = (Function1) remembered;
            composer.endReplaceGroup();
            AppComponents.SwitchSetting(video, onSelect, !this.enabled, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }

    private void chatSwitch(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 0x3) != 2 || !composer.getSkipping()) {
            HostStatus hostStatus = this.hostStatus;
            boolean chat = hostStatus.accepts.chat;
            // Same steps again for the chat flag, with callback index 2, which ToggleCallback
            // treats like any other non-0, non-1 value.
            composer.startReplaceGroup(815261095);
            Function3 onToggle = this.onToggle;
            boolean changed = composer.changed(onToggle) | composer.changedInstance(hostStatus);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ToggleCallback(onToggle, hostStatus, 2);
                composer.updateRememberedValue(remembered);
            }

            Function1 onSelect = (Function1) remembered;
            composer.endReplaceGroup();
            AppComponents.SwitchSetting(chat, onSelect, !this.enabled, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
