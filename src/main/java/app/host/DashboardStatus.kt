/*
 * Builds the host status controls in two forms: a status card with toggle and open callbacks, and
 * a column section that passes a change handler and a sheet action to statusControls. The callback
 * objects are remembered, so recompositions reuse the same instances until their keys change.
 */
package app.host

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.screens.BlockViewModel
import app.screens.SnackState
import app.screens.SessionActionLambda
import app.chat.ChatListContent
import app.chat.StateSetter
import com.valvofen.core.api.HostDashboard

@Composable
fun DashboardStatusItem(
    dashboard: HostDashboard,
    controller: SnackState,
    onAction: (DashboardAction) -> Unit,
    block: BlockViewModel,
    state: MutableState<Boolean>,
) {
    val status = dashboard.status
    // This action is recreated only when controller, onAction or block changes.
    val onToggle = remember(controller, onAction, block) {
        ChatListContent(controller, onAction, block, 4) as (Boolean) -> Unit
    }
    // Has no keys, so it is created once when this composable enters the composition.
    val onOpen = remember { StateSetter(state, 11) }
    HostStatusContent(status, onToggle, onOpen)
}

@Composable
fun ColumnScope.AvailabilitySheet(
    dashboard: HostDashboard,
    controller: SnackState,
    block: BlockViewModel,
    onAction: (DashboardAction) -> Unit,
    state: MutableState<Boolean>,
) {
    val status = dashboard.status
    // Read again on every recomposition rather than remembered.
    val busy = controller.isBusy()
    val handler = remember(controller, block) { ThreeArgAction(controller, block) as (Boolean, Boolean, Boolean) -> Unit }
    val toggle = remember(controller, onAction, block) {
        SessionActionLambda(state, controller, onAction, block) as (String, Long?) -> Unit
    }
    statusControls(status, busy, handler, toggle)
}
