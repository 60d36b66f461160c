/*
 * The earnings list's items (HostScreenContent2 mode 0): the period summary with its period chips,
 * the type filter, one row per earning and the list footer.
 */
package app.host

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ScreenContent3
import app.screens.AppCard
import app.screens.AppComponents
import app.screens.EarningsList
import app.screens.PagedViewModel
import app.screens.Palette
import app.screens.capitalize
import app.ui.HostWidgets
import com.valvofen.core.api.EarningItem
import com.valvofen.core.api.EarningsSummary

/** The periods the earnings summary and list are asked for. */
private val earningPeriods = listOf("today", "week", "month")

/** The earnings this list model has loaded. */
fun PagedViewModel.items(): List<EarningItem> = items.filterIsInstance<EarningItem>()

/**
 * The period chips (the selected one is [period]'s value; a tap hands the period to [onSelect]) over
 * the summary [summary] loaded for it: the period's total, what is available and what is on hold.
 */
@Composable
fun StatusHeader(summary: app.screens.BlockViewModel, palette: Palette, period: MutableState<*>, onSelect: (String) -> Unit) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AppComponents.MultiSelectChips(earningPeriods, setOf(period.value as String), onSelect, labelFor = ::capitalize)
        EarningsList.BlockedList(summary) { value ->
            val s = value as EarningsSummary
            val total = when (period.value) {
                "today" -> s.today
                "week" -> s.week
                else -> s.month
            }
            AppComponents.AppCard(color = palette.accentSoft) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    AppComponents.LabeledValue("Earned this ${period.value}", total.display)
                    AppComponents.LabeledValue("Available", s.available.display, detail = "On hold: ${s.onHold.display}")
                }
            }
        }
    }
}

/** The type filter chips ("all", video, audio, chat, gift) over [filter]. */
@Composable
fun SectionToggle(filter: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    ScreenContent3(filter as MutableState<String?>, 2).invoke(null)
}

/** One earning; a tap hands its id to [onOpen]. */
@Composable
fun HostListRow(entry: EarningItem, onOpen: (String) -> Unit, palette: Palette) {
    HostWidgets.EarningRow(entry, {}) { onOpen(it.id) }
}

/** The list's footer: the error with a retry, the spinner while loading, or the empty note. */
@Composable
fun ListFooter(model: PagedViewModel) {
    EarningsList.EarningsContent(model, "No earnings yet", "Go online to start receiving calls.")
}
