/*
 * A support ticket's status as a coloured pill (open, waiting on the user, resolved, closed).
 */
package app.chat

import androidx.compose.runtime.Composable
import app.screens.StatusPill
import app.screens.StatusTone
import app.screens.statusLabel

@Composable
fun TicketStatusBadge(status: String) {
    val tone = when (status.lowercase()) {
        "open", "new" -> StatusTone.Acc
        "pending", "awaiting_user", "waiting" -> StatusTone.Gold
        "resolved" -> StatusTone.Ok
        "closed" -> StatusTone.Mut
        else -> StatusTone.Acc
    }
    StatusPill(statusLabel(status), tone)
}

/** The badge for [ticket]'s status. */
@Composable
fun TicketStatusBadge(ticket: com.valvofen.core.api.Ticket) {
    TicketStatusBadge(ticket.status)
}
