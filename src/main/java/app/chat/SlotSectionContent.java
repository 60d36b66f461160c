/*
 * Passes one stored Function1 callback and the composer to one of four rendering functions, chosen by
 * mode. The second invoke argument is unboxed but never used otherwise.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.host.HostScreensKt;
import app.routes.HostRouteScreens;
import app.routes.ConversationScreens;
import app.ui.DashboardControlsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SlotSectionContent implements Function2 {
    /**
     * 0 and 1 both call Chats, 2 calls SupportContent and 3 calls SignIn. Any
     * other value calls dashboardScreen.
     */
    public final int mode;
    public final Function1 content;

    public SlotSectionContent(int flags, int mode, Function1 content) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ConversationScreens.INSTANCE.Chats(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ConversationScreens.INSTANCE.Chats(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                DashboardControlsKt.SupportContent(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                HostRouteScreens.INSTANCE.SignIn(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Catches every mode above 3 and any negative mode.
                HostScreensKt.dashboardScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
