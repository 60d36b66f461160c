/*
 * Forwards a two-argument call to HostScreensKt.statusControls, passing along the stored status,
 * enabled flag, onToggle and onSetStatus.
 */
package app.host;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function3;

import com.valvofen.core.api.HostStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusControlsContent implements Function2 {
    public final HostStatus hostStatus;

    public final boolean enabled;

    public final Function3 onToggle;

    public final Function2 onSetStatus;

    public StatusControlsContent(HostStatus hostStatus, boolean enabled, Function3 onToggle, Function2 onSetStatus, int changed) {
        this.hostStatus = hostStatus;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.onSetStatus = onSetStatus;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the first argument is used, cast to Composer. changedArg is ignored, and RecomposeScopeImplKt.updateChangedFlags(1)
        // is always passed as the last argument.
        Composer composer = (Composer) composerArg;
        HostScreensKt.statusControls(this.hostStatus, this.enabled, this.onToggle, this.onSetStatus, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
