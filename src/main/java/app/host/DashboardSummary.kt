// The dashboard's summary card body: today's, this week's and the available earnings, and the unread chats.
package app.host

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.Palette
import com.valvofen.core.api.HostDashboard

/** Three earnings figures side by side, then the unread chats. */
@Composable
internal fun DashboardSummary(palette: Palette, dashboard: HostDashboard) {
    // The figures row and the unread-chats line stack with a 10 dp gap between them.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // SpaceBetween puts the first figure at the left edge and the last at the right, with
        // equal gaps around the middle one.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Each pair is a caption and the server's already formatted display string, drawn in
            // this fixed order: Today, This week, Available.
            listOf(
                "Today" to dashboard.earnings.today.display,
                "This week" to dashboard.earnings.week.display,
                "Available" to dashboard.earnings.available.display,
            ).forEach { (label, value) ->
                Column {
                    // The caption is small and muted so that the value below it stands out.
                    Text(label, color = palette.mutedText, fontSize = 12.sp)
                    Text(value, color = palette.text, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
        // The count is printed as it is, with no singular form, so 1 shows as "1 unread chats".
        Text("${dashboard.unreadChats} unread chats", color = palette.mutedText, fontSize = 13.sp)
    }
}
