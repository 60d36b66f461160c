/*
 * Replays one of six composable calls chosen by $kind, reusing three Object slots whose meaning
 * depends on the kind. $first, $second and $third are cast to each target's parameter
 * types inside invoke. A constructor storing the wrong type for its kind therefore fails only when
 * invoke runs. The composer comes from invoke's first argument, and the second argument must be a
 * non-null Number.
 */
package app.screens;

import app.call.CallUiState;
import app.chat.CallScreens;
import app.chat.SupportScreens;
import app.host.HostOnboardingScreens;
import app.host.HostScreensKt;
import com.valvofen.core.api.HostReel;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class MultiContentLambda implements Function2 {
    public final int $kind;
    public final int $changed;
    public final Object $first;
    public final Object $second;
    public final Object $third;

    /**
     * Fixes $kind at 1, so this object always replays AudioCallContent with the call state and two
     * actions.
     */
    public MultiContentLambda(CallUiState callUiState, Function0 clickAction, Function0 clickAction2, int i) {
        this.$kind = 1;
        this.$first = callUiState;
        this.$second = clickAction;
        this.$third = clickAction2;
        this.$changed = i;
    }

    /**
     * The generic form takes the kind from its last argument. The caller must put objects into the
     * three slots with exactly the types that kind's branch casts them to.
     */
    public MultiContentLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$kind = i2;
        this.$first = obj;
        this.$second = obj2;
        this.$third = obj3;
        this.$changed = i;
    }

    /**
     * Fixes $kind at 2 and stores the string in $second and the modifier in $first,
     * crossing the usual slot order. The first int is dropped and only i2 is kept, as $changed.
     */
    public MultiContentLambda(String str, Modifier modifier, Function1 function1, int i, int i2) {
        this.$kind = 2;
        this.$second = str;
        this.$first = modifier;
        this.$third = function1;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                LoadStateLists.PagedListFooter((PagedViewModel) this.$first, (String) this.$second, (String) this.$third, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                CallScreens.AudioCallContent((CallUiState) this.$first, (Function0) this.$second, (Function0) this.$third, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Unlike the other branches, this one passes a fixed 1 through updateChangedFlags and hands
                // $changed over as the trailing argument.
                SupportScreens.LegalHtml((String) this.$second, (Modifier) this.$first, (Function1) this.$third, composer3, RecomposeScopeImplKt.updateChangedFlags(1), this.$changed);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                HostScreensKt.QuickAction((ImageVector) this.$first, (String) this.$second, (Function0) this.$third, composer4, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                HostOnboardingScreens.showPhotoGrid((List) this.$first, (Function0) this.$second, (Function1) this.$third, composer5, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                // Passes the stored HostReel and two actions to ReelAndAccountScreens.ReelCard with the flags' bit 0 set.
                screens.ReelAndAccountScreens.ReelCard((HostReel) this.$first, (Function0) this.$second, (Function0) this.$third, composer6, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
