/*
 * Shows today's online minutes against a target minute count, with a colored bar filled by their
 * ratio.
 */
package app.host

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.screens.AppComponents
import app.screens.ColoredBar
import com.valvofen.core.api.HostDashboard

@Composable
fun ColumnScope.OnlineTimeCardContent(
    dashboard: HostDashboard,
    targetMinutes: Long,
) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            "Online today",
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.SemiBold,
        )
        val onlineMinutes = dashboard.status.onlineSecondsToday / 60L
        AppComponents.BodyText("$onlineMinutes / $targetMinutes min")
    }
    // Clamping to at least 1 keeps a zero or negative target from becoming the divisor.
    val safeTarget = targetMinutes.coerceAtLeast(1L)
    // The bar uses fractional minutes. For example, 600 seconds against a 20-minute target gives
    // 10 / 20 = 0.5.
    AppComponents.ColoredBar(progress = (dashboard.status.onlineSecondsToday / 60f).toFloat() / safeTarget)
}
