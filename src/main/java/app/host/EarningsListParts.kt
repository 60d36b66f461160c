/*
 * The earnings list's items (EarningsListOrCamera mode 0) by the names it calls them: the overview
 * over the period summary, the type filter, one row per earning and the list footer.
 */
package app.host

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.chat.EmptyStateItem
import app.chat.StringStateContent
import app.screens.LoadStateLists
import app.screens.HostScreenLambda
import app.screens.PagedViewModel
import app.screens.Palette
import com.valvofen.core.api.EarningItem

/** The earnings this list model has loaded. */
fun PagedViewModel.items(): List<EarningItem> = items.filterIsInstance<EarningItem>()

/**
 * The overview (HostScreenLambda kind 5: [summary]'s spinner or error, then ScreenContentLambda kind 8:
 * balance, Withdraw, the range tabs over [period] and the chart); Withdraw hands its route to [onSelect].
 */
@Composable
fun StatusHeader(summary: app.screens.BlockViewModel, palette: Palette, period: MutableState<*>, onSelect: (String) -> Unit) {
    HostScreenLambda(summary, palette, period, onSelect, 5).invoke(null, currentComposer, 0)
}

/** The type filter chips ("all", video, audio, chat, gift) over [filter]. */
@Composable
fun SectionToggle(filter: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    StringStateContent(filter as MutableState<String?>, 2).invoke(null)
}

/** One earning (EarningRowRenderer); a tap hands the earning to [onOpen]. */
@Composable
fun HostListRow(entry: EarningItem, onOpen: (String) -> Unit, palette: Palette) {
    EarningRowRenderer(entry, {}, onOpen, 0, 0).invoke(currentComposer, 0)
}

/** The list's footer (EmptyStateItem kind 3): the error with a retry, the spinner while loading, or the empty note. */
@Composable
fun LazyItemScope.ListFooter(model: PagedViewModel) {
    EmptyStateItem(model, 3).invoke(this)
}
