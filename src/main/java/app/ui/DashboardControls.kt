/*
 * The dashboard's support row.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.host.DashboardAction
import app.screens.ListRow

/** The dashboard's last row: help and safety, opened through [onAction]. */
@Composable
fun SupportContent(onAction: (DashboardAction) -> Unit) {
    ListRow(
        title = "Help & safety",
        subtitle = "Safety tips, support tickets and policies",
        onClick = { onAction("safety") },
    )
}
