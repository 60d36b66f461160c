/*
 * Draws one button depending on variant: 0 shows a primary "Try again" button, and any other value
 * shows a secondary "Change" button. Both buttons use the stored click action.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ErrorLambda implements Function2 {
    public final Function0 onClick;
    public final int variant;

    public ErrorLambda(Function0 clickAction, int i) {
        this.variant = i;
        this.onClick = clickAction;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the Number equal 2 (for example 6, since 6 & 3 = 2) and
                // composer.getSkipping() returns true, it calls composer.skipToGroupEnd() and returns without drawing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                AppComponents.PrimaryButton("Try again", this.onClick, null, false, false, null, composer, 6, 60);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                AppComponents.SecondaryButton("Change", this.onClick, null, false, null, composer2, 6, 60);
                return Unit.INSTANCE;
        }
    }
}
