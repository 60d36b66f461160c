/*
 * Passes one stored no-argument callback and the composer to one of sixteen screen, button, layout
 * or effect functions, chosen by mode. Each branch casts the first argument to Composer and unboxes the
 * second argument without using its value. Every path returns Unit.INSTANCE.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import screens.ReelAndAccountScreens;
import app.routes.ConversationScreens;
import app.routes.MoneyScreens;
import app.host.HostScreensKt;
import app.routes.HostRouteScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    /**
     * Fixed at construction. Values 0–14 each pick a named branch, and 15 or any other value falls
     * to KycRecheck.
     */
    public final int mode;
    public final Function0 content;

    /**
     * The parameter order is content, flags, mode. The mode comes last, so swapping the two ints
     * would route to a different screen.
     */
    public ActionContent(Function0 content, int flags, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SupportScreens.ReportSentScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SupportScreens.DevicesScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // BlockedUsersScreen gets RecomposeScopeImplKt.updateChangedFlags(7), where most branches pass RecomposeScopeImplKt.updateChangedFlags(1). Keep each
                // branch's argument when moving cases.
                SupportScreens.BlockedUsersScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ReelAndAccountScreens.NotificationSettingsScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Cases 4 and 5 make the same ReelAndAccountScreens.DeleteAccountScreen call with RecomposeScopeImplKt.updateChangedFlags(7). For example, modes 4 and 5
                // give identical output.
                ReelAndAccountScreens.DeleteAccountScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Same call as case 4, so changing one case without the other makes them differ.
                ReelAndAccountScreens.DeleteAccountScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                HostRouteScreens.INSTANCE.Photos(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                HostRouteScreens.INSTANCE.RateCard(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ConversationScreens.INSTANCE.QuickReplies(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                MoneyScreens.INSTANCE.Pan(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                MoneyScreens.INSTANCE.PayoutMethod(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                MoneyScreens.INSTANCE.Statements(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Cases 12–14 route to HostScreensKt screens rather than SupportScreens.
                HostScreensKt.LevelRankingScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                HostScreensKt.MissedCallsScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                HostScreensKt.ScheduleScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Reached for mode 15, mode 16 and above, and negative modes.
                HostRouteScreens.INSTANCE.KycRecheck(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
