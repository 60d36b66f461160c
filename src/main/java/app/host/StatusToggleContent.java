/*
 * Draws one settings switch for a host status flag, with numRounds choosing the flag: 0 for calls,
 * 1 for video, any other value for encoding. Each branch reads the current value from
 * hostStatus.accepts and gets a ToggleCallback with the same index from the composer's stored
 * slot. It hands both to AppComponents.SwitchSetting, with the third argument set to the inverse
 * of enabled. The callback index and the flag each branch reads must stay matched, or a switch
 * would show one flag and change another.
 */
package app.host;

import app.screens.AppComponents;
import com.valvofen.core.api.HostStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusToggleContent implements Function2 {
    public final x5.f_2 renderer;

    public final HostStatus hostStatus;

    public final int numRounds;

    public final boolean enabled;

    public StatusToggleContent(HostStatus hostStatus, x5.f_2 renderer, boolean enabled, int numRounds) {
        this.numRounds = numRounds;
        this.hostStatus = hostStatus;
        this.renderer = renderer;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.numRounds) {
            case 0:
                localInvoke(composerArg, changedArg);
                break;
            case 1:
                localInvokeB(composerArg, changedArg);
                break;
            default:
                localInvokeC(composerArg, changedArg);
        }

        return Unit.INSTANCE;
    }

    private void localInvoke(Object composerArg, Object changedArg) {
        D0.p_2 composer = (D0.p_2) composerArg;
        // When the low two bits of changedArg equal 2 and composer.B() returns true, only
        // composer.O() is called and nothing is drawn. B() is consulted only when the bits equal
        // 2, so changedArg 3 (3 & 3 = 3) always draws.
        if ((((Number) changedArg).intValue() & 0x3) != 2 || !composer.B()) {
            HostStatus hostStatus = this.hostStatus;
            boolean calls = hostStatus.accepts.calls;
            composer.T(815246854);
            x5.f_2 renderer = this.renderer;
            // The single | runs both composer.f and composer.h on every pass instead of stopping
            // at the first true result.
            boolean changed = composer.f(renderer) | composer.h(hostStatus);
            Object remembered = composer.K();
            // A new ToggleCallback is built and stored with d0 when either check returned true or
            // K() gave back D0.l_2.a. Otherwise the stored instance is reused as the switch
            // callback.
            if (changed || remembered == D0.l_2.a) {
                remembered = new ToggleCallback(renderer, hostStatus, 0);
                composer.d0(remembered);
            }

            Function1 onSelect = (Function1) remembered;
            composer.p(false);
            // enabled true passes false here, and enabled false passes true.
            AppComponents.SwitchSetting(calls, onSelect, !this.enabled, composer, 0, 0);
        } else {
            composer.O();
        }
    }

    private void localInvokeB(Object composerArg, Object changedArg) {
        D0.p_2 composer = (D0.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 0x3) != 2 || !composer.B()) {
            HostStatus hostStatus = this.hostStatus;
            boolean video = hostStatus.accepts.video;
            // Same steps as the calls branch, with its own fixed number for composer.T and
            // callback index 1 for the video flag.
            composer.T(815253894);
            x5.f_2 renderer = this.renderer;
            boolean changed = composer.f(renderer) | composer.h(hostStatus);
            Object remembered = composer.K();
            if (changed || remembered == D0.l_2.a) {
                remembered = new ToggleCallback(renderer, hostStatus, 1);
                composer.d0(remembered);
            }

            Function1 onSelect = (Function1) remembered;
            composer.p(false);
            AppComponents.SwitchSetting(video, onSelect, !this.enabled, composer, 0, 0);
        } else {
            composer.O();
        }
    }

    private void localInvokeC(Object composerArg, Object changedArg) {
        D0.p_2 composer = (D0.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 0x3) != 2 || !composer.B()) {
            HostStatus hostStatus = this.hostStatus;
            boolean encoding = hostStatus.accepts.encoding;
            // Same steps again for the encoding flag, with callback index 2, which ToggleCallback
            // treats like any other non-0, non-1 value.
            composer.T(815261095);
            x5.f_2 renderer = this.renderer;
            boolean changed = composer.f(renderer) | composer.h(hostStatus);
            Object remembered = composer.K();
            if (changed || remembered == D0.l_2.a) {
                remembered = new ToggleCallback(renderer, hostStatus, 2);
                composer.d0(remembered);
            }

            Function1 onSelect = (Function1) remembered;
            composer.p(false);
            AppComponents.SwitchSetting(encoding, onSelect, !this.enabled, composer, 0, 0);
        } else {
            composer.O();
        }
    }
}
