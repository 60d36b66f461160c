/*
 * Host list widgets that compiled lambdas (EarningRowRenderer) call from Java: one earnings row.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.screens.ListRow
import app.screens.capitalize
import app.screens.formatDate
import com.valvofen.core.api.EarningItem

object HostWidgets {
    /**
     * One earning: its label, type and date, the amount at the end. A tap hands the earning to
     * [onClick]; [onOpen] then opens what it belongs to.
     */
    @JvmStatic
    @Composable
    fun EarningRow(earning: EarningItem, onOpen: () -> Unit, onClick: (EarningItem) -> Unit) {
        ListRow(
            title = earning.label,
            subtitle = "${capitalize(earning.type)} \u00b7 ${formatDate(earning.createdAt)}",
            trailing = { Text(earning.amount.display) },
            onClick = { onClick(earning); onOpen() },
        )
    }
}
