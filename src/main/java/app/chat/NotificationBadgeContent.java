/*
 * Draws either a tone badge or an unread dot for one notification, with kind choosing which. Kind
 * 0 always calls AppComponents.IconBadge, using StatusTone.Mut for a read notification and StatusTone.Acc for
 * an unread one. Other kinds draw only for unread notifications: a box filled with the theme's
 * accent colour. Both branches return Unit.INSTANCE.
 */
package app.chat;

import com.valvofen.core.api.Notification;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.runtime.Composer;
import app.screens.AppComponents;
import app.screens.ChatTheme;
import app.screens.ComponentsChatKt;
import app.screens.Palette;
import app.screens.StatusTone;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable content showing a notification's icon badge or its unread dot. */
public final class NotificationBadgeContent implements Function2 {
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
                    Composer composer = (Composer) composerArg;
                    // When the low two bits of changedArg equal 2 and composer.getSkipping() returns true,
                    // only composer.skipToGroupEnd() runs and the badge call is skipped.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        AppComponents.IconBadge(NotificationsKt.getNotifications(Icons.Filled.INSTANCE), notification.isRead ? StatusTone.Mut : StatusTone.Acc, 0.0F, composer, 0, 4);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (!notification.isRead) {
                        composer.startReplaceGroup(1214948864);
                        // The accent colour comes from the palette local ChatTheme.localPalette, read through the
                        // composer, not from the notification.
                        Palette colors = (Palette) composer.consume(ChatTheme.localPalette);
                        composer.endReplaceGroup();
                        ComponentsChatKt.UnreadDot(8f, 4f, colors.getAccent(), composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
