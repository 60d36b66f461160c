/*
 * Lays out the host dashboard as lazy list items in a fixed order: status, header, an optional
 * online-time card, optional missed calls, recent, actions and support.
 */
package app.host

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.chat.ComposeContentLambda
import app.screens.AppComponents
import app.screens.SectionCard
import app.screens.BlockViewModel
import app.screens.SnackState
import app.screens.Navigation
import app.ui.SupportContent
import com.valvofen.core.api.HostDashboard

internal fun LazyListScope.dashboardContent(
    dashboard: HostDashboard,
    controller: SnackState,
    onAction: (DashboardAction) -> Unit,
    block: BlockViewModel,
    state: MutableState<Boolean>,
    navigation: Navigation,
) {
    item {
        DashboardStatusItem(dashboard, controller, onAction, block, state)
    }
    item {
        DashboardHeaderContent(dashboard)
    }
    // The online-time card appears only when onlineTargetMinutes is non-null. Its value, converted to Long,
    // becomes the card's target minutes.
    dashboard.onlineTargetMinutes?.let { minutes ->
        val targetMinutes = minutes.toLong()
        item {
            AppComponents.SectionCard {
                OnlineTimeCardContent(dashboard, targetMinutes)
            }
        }
    }
    // The missed-calls item is left out when today's count is zero.
    if (dashboard.missedCallsToday > 0) {
        item {
            MissedCallsContent(navigation, onAction, dashboard)
        }
    }
    item {
        RecentContent(onAction, navigation, dashboard)
    }
    item {
        ComposeContentLambda(2, navigation as (Any?) -> Unit).render(dashboard)
    }
    item {
        SupportContent(onAction)
    }
}
