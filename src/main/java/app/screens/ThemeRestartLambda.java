/*
 * The restart lambda of ChatTheme.ThemedSurface (once kind 1 of ThemeLambda, whose other kinds
 * wait for their composables): replays ThemedSurface with the same palette and content. It passes
 * the fixed constant 391 through updateChangedFlags rather than a stored flag value.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeRestartLambda implements Function2 {
    public final Object $$dirty;
    public final Object $live;

    /**
     * The first int is not stored. Because of that, the flags a caller had at construction never
     * reach the replayed call.
     */
    public ThemeRestartLambda(int i, Object obj, Object obj2) {
        this.$live = obj;
        this.$$dirty = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        ChatTheme.ThemedSurface((Palette) this.$live, (ComposableLambda) this.$$dirty, composer2, RecomposeScopeImplKt.updateChangedFlags(391));
        return Unit.INSTANCE;
    }
}
