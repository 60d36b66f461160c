/*
 * The host dashboard's pieces for its lazy list (DashboardLazyContent) and its status section
 * (DashboardSectionFactory): what a dashboard element reports to its screen, the card that holds
 * the online-time row, the header, missed-calls, recent-earnings and quick-action items, and the handlers
 * that send a status or availability change.
 */
package app.host

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.PhoneMissed
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.network.apiCall
import app.screens.AppComponents
import app.screens.BlockViewModel
import app.screens.ContentSuccess
import app.screens.LocalPalette
import app.screens.MutedText
import app.screens.Navigation
import app.screens.SectionTitle
import com.valvofen.core.api.HostDashboard
import com.valvofen.core.api.HostStatus
import com.valvofen.core.api.HostStatusUpdate

/** What a dashboard element asks of the dashboard screen. */
sealed interface DashboardAction {
    /** The server set the host's status to [status] (the switch, the break or going offline). */
    data class StatusChanged(val status: HostStatus) : DashboardAction

    /** Open [route] (for example "safety" from the support row). */
    data class Open(val route: String) : DashboardAction

    /** The switch was turned off: ask before going offline. */
    data object ConfirmOffline : DashboardAction
}

/**
 * Sends [status] (with [pauseMinutes] for a break), writes the status the server returns into the
 * dashboard held by [block] and reports it through [onAction].
 */
suspend fun applyHostStatus(
    block: BlockViewModel,
    onAction: (DashboardAction) -> Unit,
    status: String,
    pauseMinutes: Long?,
): HostStatus {
    val result = apiCall { it.putHostStatus(HostStatusUpdate(status, pauseMinutes)) }
    val current = block.state as? ContentSuccess
    val dashboard = current?.value as? HostDashboard
    if (dashboard != null) block.setSuccess(dashboard.withStatus(result))
    onAction(DashboardAction.StatusChanged(result))
    return result
}

/** The dashboard's header: today's earnings and the unread chats. */
@Composable
fun DashboardHeaderContent(dashboard: HostDashboard) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AppComponents.SectionTitle("Today")
        MutedText("Earned ${dashboard.earnings.today.display} \u00b7 ${dashboard.unreadChats} unread chats")
    }
}

/** The missed-calls banner; a tap opens the missed calls. */
@Composable
fun MissedCallsContent(navigation: Navigation, onAction: (DashboardAction) -> Unit, dashboard: HostDashboard) {
    DashboardItemContent(LocalPalette.current, navigation, dashboard).render()
}

/** The recent-earnings summary card; a tap opens the earnings. */
@Composable
fun RecentContent(onAction: (DashboardAction) -> Unit, navigation: Navigation, dashboard: HostDashboard) {
    DashboardItemContent(navigation, LocalPalette.current, dashboard).render()
}

/** The quick actions: level, schedule, missed calls and earnings, each opened through [navigation]. */
@Composable
fun ActionsContent(dashboard: HostDashboard, navigation: Navigation) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        QuickAction(Icons.Filled.TrendingUp, "Level") { navigation("level") }
        QuickAction(Icons.Filled.CalendarMonth, "Schedule") { navigation("schedule") }
        QuickAction(Icons.Filled.PhoneMissed, if (dashboard.missedCallsToday > 0) "Missed (${dashboard.missedCallsToday})" else "Missed") { navigation("missed-calls") }
        QuickAction(Icons.Filled.Payments, "Earnings") { navigation("earnings") }
    }
}
