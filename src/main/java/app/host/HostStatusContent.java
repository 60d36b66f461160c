/*
 * Forwards a two-argument call to HostScreensKt.statusControls, passing along the stored status,
 * enabled flag, renderer and callback.
 */
package app.host;

import com.valvofen.core.api.HostStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HostStatusContent implements Function2 {
    public final HostStatus hostStatus;

    public final boolean enabled;

    public final x5.f_2 renderer;

    public final Function2 callback;

    public HostStatusContent(HostStatus hostStatus, boolean enabled, x5.f_2 renderer, Function2 callback, int changed) {
        this.hostStatus = hostStatus;
        this.enabled = enabled;
        this.renderer = renderer;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the first argument is used, cast to D0.p_2. changedArg is ignored, and D0.d_2.Y(1)
        // is always passed as the last argument.
        D0.p_2 composer = (D0.p_2) composerArg;
        HostScreensKt.statusControls(this.hostStatus, this.enabled, this.renderer, this.callback, composer, D0.d_2.Y(1));
        return Unit.INSTANCE;
    }
}
