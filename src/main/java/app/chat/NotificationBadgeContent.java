/*
 * Draws either a tone badge or an unread dot for one notification, with kind choosing which. Kind
 * 0 always calls BadgeKt.Badge, using BadgeTone.Mut for a read notification and BadgeTone.Acc for
 * an unread one. Other kinds draw only for unread notifications: a box filled with the theme's
 * accent colour. Both branches return k5.A_2.a.
 */
package app.chat;

import com.valvofen.core.api.Notification;

import screens.AppColors;
import screens.BadgeKt;
import screens.BadgeTone;
import screens.ThemeLocals;

/** Composable content showing a notification's icon badge or its unread dot. */
public final class NotificationBadgeContent implements x5.e_2 {
    public final int kind;
    public final Notification notification;

    public NotificationBadgeContent(int kind, Notification notification) {
        this.kind = kind;
        this.notification = notification;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    D0.p_2 composer = (D0.p_2) composerArg;
                    // When the low two bits of changedArg equal 2 and composer.B() returns true,
                    // only composer.O() runs and the badge call is skipped.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        BadgeKt.Badge(y0.g_2.a(), notification.isRead ? BadgeTone.Mut : BadgeTone.Acc, 0.0F, composer, 0, 4);
                    }
                    return k5.A_2.a;
                }
            default:
                {
                    D0.p_2 composer = (D0.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else if (!notification.isRead) {
                        P0.q_2 modifier = L3.a.s(androidx.compose.foundation.layout.c_2.j(P0.n_2.K, 8), r0.e_2.a(4));
                        composer.T(1214948864);
                        // The accent colour comes from ThemeLocals.colors, read through the
                        // composer, not from the notification.
                        AppColors colors = (AppColors) composer.k(ThemeLocals.colors);
                        composer.p(false);
                        l0.o_2.a(androidx.compose.foundation.a.b(modifier, colors.accent, W0.L_2.a_2), composer, 0);
                    }
                    return k5.A_2.a;
                }
        }
    }
}
