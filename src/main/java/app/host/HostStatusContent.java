/*
 * Forwards a two-argument call to HostScreensKt.statusControls, passing along the stored status,
 * enabled flag, renderer and callback.
 */
package app.host;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function3;

import com.valvofen.core.api.HostStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HostStatusContent implements Function2 {
    public final HostStatus hostStatus;

    public final boolean enabled;

    public final Function3 renderer;

    public final Function2 callback;

    public HostStatusContent(HostStatus hostStatus, boolean enabled, Function3 renderer, Function2 callback, int changed) {
        this.hostStatus = hostStatus;
        this.enabled = enabled;
        this.renderer = renderer;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the first argument is used, cast to Composer. changedArg is ignored, and RecomposeScopeImplKt.updateChangedFlags(1)
        // is always passed as the last argument.
        Composer composer = (Composer) composerArg;
        HostScreensKt.statusControls(this.hostStatus, this.enabled, this.renderer, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
