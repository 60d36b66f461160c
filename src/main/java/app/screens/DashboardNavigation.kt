/*
 * The dashboard's navigation callback type and the availability sheet's status action (break or
 * go offline), used by the host dashboard pieces.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.host.DashboardAction
import app.host.applyHostStatus

/** Opens a route by name, as the nav host's navigate does. */
typealias Navigation = (String) -> Unit

/**
 * The sheet's "Break 15 min" / "Go offline" action: sends the status through [controller], then
 * closes the sheet ([state] false). The dashboard in [block] and [onAction] get the new status.
 */
class StatusSheetAction(
    private val state: MutableState<Boolean>,
    private val controller: SnackState,
    private val onAction: (DashboardAction) -> Unit,
    private val block: BlockViewModel,
) : (String, Long?) -> Unit {
    override fun invoke(status: String, pauseMinutes: Long?) {
        controller.show {
            applyHostStatus(block, onAction, status, pauseMinutes)
            state.value = false
        }
    }
}
