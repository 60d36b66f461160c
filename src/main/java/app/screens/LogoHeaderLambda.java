/*
 * Replays one AppLogoHeader call with the stored size and loading flag, passing a fixed 7 through
 * updateChangedFlags.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogoHeaderLambda implements Function2 {
    public final float $dp;
    public final boolean $loading;

    /**
     * The int parameter is not stored.
     */
    public LogoHeaderLambda(float f, boolean z, int i) {
        this.$dp = f;
        this.$loading = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        AppComponents.AppLogoHeader(this.$dp, this.$loading, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
