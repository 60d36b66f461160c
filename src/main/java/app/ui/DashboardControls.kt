/*
 * The dashboard status card's online switch action and the dashboard's support row.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.host.DashboardAction
import app.host.applyHostStatus
import app.screens.BlockViewModel
import app.screens.ListRow
import app.screens.SnackState

/**
 * The status card's switch: on sends "ONLINE" through [controller]; off asks first
 * ([DashboardAction.ConfirmOffline]; the dashboard sends "OFFLINE" once confirmed). [kind] is the
 * caller's slot number (4: the dashboard card); every kind acts the same.
 */
class StatusToggleAction(
    private val controller: SnackState,
    private val onAction: (DashboardAction) -> Unit,
    private val block: BlockViewModel,
    val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(online: Boolean) {
        if (!online) return onAction(DashboardAction.ConfirmOffline)
        controller.show { applyHostStatus(block, onAction, "ONLINE", null) }
    }
}

/** The dashboard's last row: help and safety, opened through [onAction]. */
@Composable
fun SupportContent(onAction: (DashboardAction) -> Unit) {
    ListRow(
        title = "Help & safety",
        subtitle = "Safety tips, support tickets and policies",
        onClick = { onAction(DashboardAction.Open("safety")) },
    )
}
