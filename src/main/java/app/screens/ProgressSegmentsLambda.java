/*
 * Keeps a current/total pair and, on each invoke, redraws AppComponents.ProgressSegments with
 * those values and the composer passed as the first argument.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ProgressSegmentsLambda implements Function2 {
    public final int current;
    public final int total;
    public ProgressSegmentsLambda(int i, int i2, int i3) {
        this.current = i;
        this.total = i2;
    }
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The value handed to updateChangedFlags is always 1, whatever Number arrives as the second
        // argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AppComponents.ProgressSegments(this.current, this.total, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
