/*
 * Replays AppComponents.Gap with a stored size each time invoke runs, using the composer passed as
 * the first argument.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class SizeLambda implements Function2 {
    public final float size;
    public SizeLambda(int i, float f) {
        this.size = f;
    }
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // This is a fixed 1, not taken from any stored state.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AppComponents.Gap(this.size, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
