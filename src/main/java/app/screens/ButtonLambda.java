/*
 * Replays one of four screens with a stored string and action: LoadErrorState (0), the error
 * state (1, LoadErrorState as well), TicketDetailScreen (2), or LegalPageScreen for any other kind.
 * Every branch passes a fixed 1 through updateChangedFlags.
 */
package app.screens;

import app.chat.SupportScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ButtonLambda implements Function2 {
    public final int $kind;
    public final Function0 $action;
    public final String $text;

    /**
     * The third parameter is not stored; only the string, the action and the kind in i2 are kept.
     */
    public ButtonLambda(String str, Function0 clickAction, int i, int i2) {
        this.$kind = i2;
        this.$text = str;
        this.$action = clickAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer is cast before the switch, so every kind needs a Composer as the first
        // argument.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.$kind) {
            case 0:
                AppComponents.LoadErrorState(this.$text, this.$action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                AppComponents.LoadErrorState(this.$text, this.$action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                SupportScreens.TicketDetailScreen(this.$text, this.$action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                SupportScreens.LegalPageScreen(this.$text, this.$action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
