/*
 * Draws a single String through one of three text renderers, chosen by mode. The second invoke
 * argument is unboxed and otherwise unused.
 */
package app.chat;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import screens.ReelAndAccountScreens;
import app.screens.AppComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    /**
     * 0 calls StatusBadge and 1 calls AppComponents.Label. Any other value calls ReelAndAccountScreens.ReelStatusPill.
     */
    public final int mode;
    public final String text;

    public TextContent(String text, int flags, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SupportScreens.StatusBadge(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AppComponents.Label(this.text, null, 0L, null, 0, composer, RecomposeScopeImplKt.updateChangedFlags(1), 30);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Reached for mode 2 and any value other than 0 or 1.
                ReelAndAccountScreens.ReelStatusPill(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
