/*
 * Renders one of two host-dashboard elements from the same `HostDashboard`: a tappable
 * missed-calls warning row that navigates to "missed-calls", or an info card with the dashboard summary
 * that navigates to "earnings". Which one is chosen at construction and read by `render`, the only
 * entry point callers need. The two public constructors take the same three values, so argument
 * order alone decides the element.
 */
package app.host

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.AppCard
import app.screens.Palette
import com.valvofen.core.api.HostDashboard

/**
 * Holds everything both renderings need; `mode` 0 draws the missed-calls row and any other value
 * draws the summary card.
 */
class DashboardItemContent private constructor(
    val mode: Int, val palette: Palette, val onNavigate: (String) -> Unit, val dashboard: HostDashboard
) {
    // Missed-calls banner
    constructor(palette: Palette, onNavigate: (String) -> Unit, dashboard: HostDashboard) :
        this(0, palette, onNavigate, dashboard)

    // Dashboard summary card
    constructor(onNavigate: (String) -> Unit, palette: Palette, dashboard: HostDashboard) :
        this(1, palette, onNavigate, dashboard)

    /**
     * Draws a full-width rounded row on the soft warning colour with a warning icon, the message
     * and a trailing arrow, and the whole row is clickable.
     */
    @Composable
    fun renderItem() {
        // Keyed on `onNavigate`, so the click lambda is rebuilt only when the navigation callback
        // changes, not on every recomposition.
        val onClick = remember(onNavigate) { { onNavigate("missed-calls") } }
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(palette.goldSoft)
                .clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Filled.Warning, contentDescription = null, tint = palette.warn)
            // The plural "s" is added only when the count is above one: 1 gives "1 missed call
            // today", 3 gives "3 missed calls today". The weight lets the text take the space left
            // between the two icons.
            Text(
                "${dashboard.missedCallsToday} missed call${if (dashboard.missedCallsToday > 1) "s" else ""} today · lowers your ranking",
                Modifier.weight(1f), fontSize = 14.sp
            )
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = palette.mutedText)
        }
    }

    /**
     * Wraps `DashboardSummary` in an `AppCard`, so a tap anywhere on the card opens "earnings".
     */
    @Composable
    fun renderCard() {
        val onClick = remember(onNavigate) { { onNavigate("earnings") } }
        AppCard(onClick = onClick) {
            DashboardSummary(palette, dashboard)
        }
    }

    /**
     * Called by the host screen for either element; it dispatches on `mode` so callers never pick
     * between the two render functions themselves.
     */
    @Composable
    fun render() {
        if (mode == 0) renderItem()
        else renderCard()
    }
}
