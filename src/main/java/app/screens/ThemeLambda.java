/*
 * Replays one of six two-argument composable calls chosen by $kind, with the objects in $first and
 * $second cast per branch. Each branch passes its own fixed constant through updateChangedFlags,
 * such as 7, 391, 49, 433 or 1, rather than a stored flag value. Kind 1 is the object
 * ChatTheme.ThemedSurface registers, so that it can be called again with the same colors and
 * content.
 */
package app.screens;

import android.view.SurfaceView;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import app.chat.CallScreens;
import app.host.HostScreensKt;
import app.navigation.NavigationKt;
import app.chat.FeedItemKt;
import com.valvofen.core.api.Conversation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemeLambda implements Function2 {
    public final Object $second;
    public final int $kind;
    public final Object $first;

    /**
     * The first int is not stored. Because of that, the flags a caller had at construction never
     * reach the replayed call.
     */
    public ThemeLambda(int i, int i2, Object obj, Object obj2) {
        this.$kind = i2;
        this.$first = obj;
        this.$second = obj2;
    }

    /**
     * Fixes $kind at 4 and places the nav controller in $second and the string in $first, reversing
     * the slot order the other constructor uses. The int is dropped.
     */
    public ThemeLambda(NavController navController, String str, int i) {
        this.$kind = 4;
        this.$second = navController;
        this.$first = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AppComponents.WeightedLabel((String) this.$first, (Modifier) this.$second, composer, RecomposeScopeImplKt.updateChangedFlags(7), 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ChatTheme.ThemedSurface((Palette) this.$first, (ComposableLambda) this.$second, composer2, RecomposeScopeImplKt.updateChangedFlags(391));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                CallScreens.LocalVideoPreview((SurfaceView) this.$first, (Modifier) this.$second, composer3, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                FeedItemKt.ConversationItem((Conversation) this.$first, (Function0) this.$second, composer4, RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                NavigationKt.renderBottomBar((NavController) this.$second, (String) this.$first, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                HostScreensKt.LabeledValue((String) this.$first, (String) this.$second, composer6, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
