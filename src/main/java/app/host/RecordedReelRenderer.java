/*
 * Renders one RecordedReel by calling screens.ReelAndAccountScreens.PostReelScreen with the reel, the
 * content callback, the click handler and the composer given as the first argument.
 */
package app.host;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecordedReelRenderer implements Function2 {
    public final int variant;
    public final RecordedReel $reel;
    public final Function0 $content;
    public final Function1 $onClick;

    public RecordedReelRenderer(final RecordedReel $reel, final Function0 $content, final Function1 $onClick, final int $$changed, final int variant) {
        this.variant = variant;
        this.$reel = $reel;
        this.$content = $content;
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final int variant = this.variant;
        final Composer composer = (Composer)composerArg;
        // Null check on the changed flags argument
        ((Integer)changedArg).getClass();
        // Both branches issue the same call, so the variant has no effect on the output.
        switch (variant) {
            case 0: {
                // The flags passed on are always RecomposeScopeImplKt.updateChangedFlags(1), not the value received as the second
                // argument.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                screens.ReelAndAccountScreens.PostReelScreen(this.$reel, this.$content, this.$onClick, composer, changed);
                break;
            }
            default: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                screens.ReelAndAccountScreens.PostReelScreen(this.$reel, this.$content, this.$onClick, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
