/*
 * Passes one stored no-argument callback and the composer to one of sixteen screen, button, layout
 * or effect functions, chosen by mode. Each branch casts the first argument to p_2 and unboxes the
 * second argument without using its value. Every path returns A_2.a.
 */
package app.chat;

import D0.d_2;
import D0.p_2;
import android.support.v4.media.session.b_2;
import app.buttons.ComposeButtons;
import app.content.ScreenContent;
import app.effects.ComposeEffects;
import app.host.HostScreensKt;
import app.layouts.ComposeLayouts;
import k5.A_2;
import x5.a;
import x5.e_2;

public final class ActionContent implements e_2 {
    /**
     * Fixed at construction. Values 0–14 each pick a named branch, and 15 or any other value falls
     * to renderEffect.
     */
    public final int mode;
    public final a content;

    /**
     * The parameter order is content, flags, mode. The mode comes last, so swapping the two ints
     * would route to a different screen.
     */
    public ActionContent(a content, int flags, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                SupportScreens.ReportReceivedScreen(this.content, composer, d_2.Y(1));
                break;
            }
            case 1: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                SupportScreens.DevicesScreen(this.content, composer, d_2.Y(1));
                break;
            }
            case 2: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                // BlockedUsersScreen gets d_2.Y(7), where most branches pass d_2.Y(1). Keep each
                // branch's argument when moving cases.
                SupportScreens.BlockedUsersScreen(this.content, composer, d_2.Y(7));
                break;
            }
            case 3: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                b_2.c(this.content, composer, d_2.Y(1));
                break;
            }
            case 4: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                // Cases 4 and 5 make the same b_2.a call with d_2.Y(7). For example, modes 4 and 5
                // give identical output.
                b_2.a(this.content, composer, d_2.Y(7));
                break;
            }
            case 5: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                // Same call as case 4, so changing one case without the other makes them differ.
                b_2.a(this.content, composer, d_2.Y(7));
                break;
            }
            case 6: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                ComposeLayouts.renderRow(this.content, composer, d_2.Y(1));
                break;
            }
            case 7: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                ComposeLayouts.renderColumn(this.content, composer, d_2.Y(1));
                break;
            }
            case 8: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                ScreenContent.renderScreen(this.content, composer, d_2.Y(1));
                break;
            }
            case 9: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                ComposeButtons.renderIconButton(this.content, composer, d_2.Y(1));
                break;
            }
            case 10: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                ComposeButtons.renderOutlinedButton(this.content, composer, d_2.Y(1));
                break;
            }
            case 11: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                ComposeButtons.renderTextButton(this.content, composer, d_2.Y(1));
                break;
            }
            case 12: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                // Cases 12–14 route to HostScreensKt screens rather than SupportScreens.
                HostScreensKt.levelRankingScreen(this.content, composer, d_2.Y(1));
                break;
            }
            case 13: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                HostScreensKt.missedCallsScreen(this.content, composer, d_2.Y(1));
                break;
            }
            case 14: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                HostScreensKt.scheduleScreen(this.content, composer, d_2.Y(1));
                break;
            }
            default: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                // Reached for mode 15, mode 16 and above, and negative modes.
                ComposeEffects.renderEffect(this.content, composer, d_2.Y(1));
                break;
            }
        }
        return A_2.a;
    }
}
