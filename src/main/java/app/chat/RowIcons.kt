/*
 * The icons ScreenContent's rows show (one per earning kind, the tone dot and the "Met" tick) and
 * those of CallPermissionContent's prompts (update, safety).
 */
package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon for an earning line by its label: calls, chats, gifts, anything else as money. */
internal fun earningIcon(label: String): ImageVector = when {
    label.contains("call", ignoreCase = true) -> Icons.Filled.Phone
    label.contains("chat", ignoreCase = true) || label.contains("message", ignoreCase = true) -> Icons.Filled.Chat
    label.contains("gift", ignoreCase = true) -> Icons.Filled.CardGiftcard
    else -> Icons.Filled.Payments
}

/** A plain dot, drawn in the colours of a tone. */
internal fun toneIcon(): ImageVector = Icons.Filled.Circle

/** The tick shown for a met requirement. */
internal fun metIcon(): ImageVector = Icons.Filled.CheckCircle

/** The app-update prompt's icon. */
internal fun updateIcon(): ImageVector = Icons.Filled.SystemUpdate

/** The safety panel's icon. */
internal fun safetyIcon(): ImageVector = Icons.Filled.Shield
