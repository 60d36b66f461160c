/*
 * The host dashboard's pieces for its lazy list (DashboardLazyContent) and its status section
 * (AvailabilitySheet): what a dashboard element reports to its screen, the card that holds
 * the online-time row, the header, missed-calls and recent-earnings items.
 */
package app.host

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.screens.AppComponents
import app.screens.LocalPalette
import app.screens.MutedText
import app.screens.Navigation
import app.screens.SectionTitle
import com.valvofen.core.api.HostDashboard

/** What a dashboard element asks of the dashboard screen: the route to open ("safety", "kyc-recheck"). */
typealias DashboardAction = String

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
