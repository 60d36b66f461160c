/*
 * Draws several screen fragments through one composable content object, picking the body by
 * kind. The fragments are an earnings summary with a per-range total card, a weekly slot editor, a
 * message report sheet, appeal and log-out buttons, bottom tab items, a profile menu of navigation
 * rows, a training screen with a quiz, and single-button actions. Each instance carries three
 * captures in first, second and third, and invoke casts them as that branch needs. p1 arrives from
 * the caller as a scope or data item. Callbacks are remembered and rebuilt only when their inputs
 * change. The earnings summary nests a second instance of this class for its range card.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CurrencyRupee
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.chat.ConversationViewModel
import app.chat.LambdaFactory
import app.chat.RouteAction
import app.screens.AppCard
import app.screens.AppComponents
import app.screens.Banner
import app.screens.BarChart
import app.screens.ButtonLabel
import app.screens.ChatTheme
import app.screens.ListRow
import app.screens.LocalPalette
import app.screens.MenuRow
import app.screens.MutedText
import app.screens.Palette
import app.screens.PillButton
import app.screens.RadioRow
import app.screens.ReportOptions
import app.screens.SegmentedTabs
import app.screens.StatTile
import app.screens.StatusTone
import app.screens.formatLocalTime
import app.navigation.tabs
import com.valvofen.core.api.EarningItem
import com.valvofen.core.api.EarningsBySource
import com.valvofen.core.api.EarningsSummary
import com.valvofen.core.api.Message
import com.valvofen.core.api.Money
import com.valvofen.core.api.QuizQuestion
import com.valvofen.core.api.QuizResult
import com.valvofen.core.api.Training
import com.valvofen.core.api.TrainingCard
import java.text.NumberFormat
import java.util.Locale

// Logout icon, built once and cached.
private var logOutIcon: ImageVector? = null

/**
 * kind picks the branch in invoke. Kinds 8 and 10 go to helper methods, 0 to 7 and 9 are handled
 * inline, and any other value, including negatives, falls to the training branch. What first,
 * second and third hold depends entirely on kind. A constructor call must supply them in the order
 * its branch casts them, or invoke fails at the first cast with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) {

    /**
     * Kind 7 reads first as the summary, second as the selected-range holder and third as colours,
     * so the arguments are reordered before being stored. earningsOverview builds its range card
     * through this constructor.
     */
    constructor(summary: EarningsSummary, colors: Palette, range: MutableState<String>) : this(summary, range, colors, 7)

    /**
     * Kind 8 (earningsOverview) casts first as the range holder, second as the navigation callback
     * and third as colours, which is the order this constructor stores them in.
     */
    constructor(colors: Palette, range: MutableState<String>, onNavigate: (String) -> Unit) : this(range, onNavigate, colors, 8)

    /**
     * Builds the kind 8 body as a column. It holds a primary-coloured card with the available
     * amount, the on-hold note and a Withdraw pill, then range tabs, a card showing the total and
     * chart for the selected range, a row of three per-source tiles, and a lifetime line. The
     * summary comes in as p1 on every call, while the range holder, callback and colours are fixed
     * captures of this instance.
     */
    @Composable
    private fun earningsOverview(p1: Any?) {
        val summary = p1 as EarningsSummary
        val available: Money = summary.available
        val bySource: EarningsBySource = summary.bySource
        // The same 10f is used for the column spacing and as the top offset of the Withdraw
        // box further down, so changing it moves both.
        val gap = 10.dp
        val colors = third as Palette
        val range = first as MutableState<String>
        val onNavigate = second as (String) -> Unit
        Column(verticalArrangement = Arrangement.spacedBy(gap)) {
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(colors.accent).padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                val white = Color.White
                Text("Available to withdraw", color = white.copy(alpha = 0.85f), fontSize = 13.sp)
                val availableText = available.display
                val bold = FontWeight.Bold
                Text(availableText, color = white, fontSize = 34.sp, fontWeight = bold)
                // onHold uses its own formatted text, and the fixed suffix is appended after it,
                // joined by a middle dot.
                Text(summary.onHold.display + " on hold \u00b7 released after the hold period", color = white.copy(alpha = 0.85f),
                    fontSize = 12.5.sp)
                Box(Modifier.padding(top = gap)) {
                    // onWithdraw is remembered, so one lambda instance survives recompositions that
                    // pass the same callback.
                    val onWithdraw = remember(onNavigate) { RouteAction(21, onNavigate) }
                    val availablePaise = available.paise
                    // Withdraw is enabled only for a strictly positive balance. Zero or negative paise
                    // leaves the pill disabled, though it is still drawn.
                    val canWithdraw = availablePaise > 0L
                    PillButton("Withdraw", onWithdraw as () -> Unit, StatusTone.Mut, canWithdraw)
                }
            }
            // These keys must match the strings compared in kind 7. Any other selected value falls
            // through to the month total there.
            val ranges = listOf("today", "week", "month")
            val selectedRange = range.value
            val onSelectRange = remember(range) { app.chat.FieldUpdater(range, 13) } as (String) -> Unit
            val rangeLabel: (String) -> String = remember { { it.replaceFirstChar(Char::uppercase) } }
            SegmentedTabs(ranges, selectedRange, onSelectRange, rangeLabel)
            // A kind 7 instance draws the range card. That
            // instance reads range.value itself, so the total shown follows whichever tab is
            // selected.
            AppCard { ScreenContentLambda(summary, colors, range)(null) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val videoText = bySource.video.display
                StatTile("Video", videoText, Modifier.weight(1f))
                StatTile("Audio", bySource.audio.display, Modifier.weight(1f))
                // The other tiles use Money.display, but this tile adds chat and gift paise and
                // formats the sum itself with exactly two decimals in locale. Example: 12345 +
                // 655 = 13000 paise, 13000 / 100.0 = 130.0, shown as the rupee sign followed by
                // 130.00, with separators depending on the locale.
                val chatAndGifts = bySource.chat.paise + bySource.gifts.paise
                val locale = Locale("en", "IN")
                val numberFormat = NumberFormat.getNumberInstance(locale)
                numberFormat.setMinimumFractionDigits(2)
                numberFormat.setMaximumFractionDigits(2)
                StatTile("Chat + gifts", "\u20b9" + numberFormat.format(chatAndGifts / 100.0), Modifier.weight(1f))
            }
            MutedText("Lifetime " + summary.lifetime.display, fontSize = 12.5.sp)
        }
    }

    /**
     * Renders kind 10. first is the list of day names, second is read with get by day number, and
     * third is the holder for the reminder switch. Each day gets a list row showing its start and
     * end times or Off. Days that have a slot also get a row of minus and plus pills around the
     * start and end times, and a reminder switch row closes the list.
     */
    @Composable
    private fun scheduleEditor() {
        val dayNames = first as List<String>
        val days = second as SnapshotStateMap<Int, Pair<String, String>?>
        dayNames.forEachIndexed { index, dayName ->
            // Slots are keyed by 1-based day number.
            val day = index + 1
            // An absent entry and a null value both give null. The day then reads Off and no
            // time controls are drawn.
            val slot = days.get(day)
            val hours = slot?.let {
                formatLocalTime(it.first) + " \u2013 " + formatLocalTime(it.second)
            } ?: "Off"
            ListRow(dayName, hours, { DaySwitch(slot, day, days) })
            if (slot != null) {
                Row(
                    Modifier.padding(bottom = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                ) {
                    MutedText("From", fontSize = 12.5.sp)
                    val tone = StatusTone.Mut
                    // The four pills differ only in the last shiftSlot argument: 0 for start
                    // minus, 1 for start plus, 2 for end minus and 3 for end plus. Keep each label
                    // paired with its number when editing.
                    PillButton("\u2212", { shiftSlot(days, day, slot, 0) }, tone)
                    Text(formatLocalTime(slot.first), fontSize = 14.sp)
                    PillButton("+", { shiftSlot(days, day, slot, 1) }, tone)
                    MutedText("to", fontSize = 12.5.sp)
                    PillButton("\u2212", { shiftSlot(days, day, slot, 2) }, tone)
                    Text(formatLocalTime(slot.second), fontSize = 14.sp)
                    PillButton("+", { shiftSlot(days, day, slot, 3) }, tone)
                }
            }
        }
        val reminder = third as MutableState<Boolean>
        ListRow("Remind me when a slot starts", "Only if you're offline", { Switch(reminder.value, { reminder.value = it }) })
    }

    /** The day's trailing switch: on gives the day a 09:00 to 18:00 slot, off clears it. */
    @Composable
    private fun DaySwitch(slot: Pair<String, String>?, day: Int, days: SnapshotStateMap<Int, Pair<String, String>?>) {
        Switch(slot != null, { on -> if (on) days[day] = "09:00" to "18:00" else days.remove(day) })
    }

    /** One quiz question, numbered from 1, with its options as radio rows; a tap records the answer. */
    @Composable
    private fun QuizQuestionCard(index: Int, answers: SnapshotStateMap<String, Int>, question: QuizQuestion) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("${index + 1}. ${question.question}", fontWeight = FontWeight.SemiBold)
            question.options.forEachIndexed { option, label ->
                RadioRow(label, answers[question.id] == option) { answers[question.id] = option }
            }
        }
    }

    /** Moves the start (op 0, 1) or the end (op 2, 3) of [day]'s slot 30 minutes back or on. */
    private fun shiftSlot(days: SnapshotStateMap<Int, Pair<String, String>?>, day: Int, slot: Pair<String, String>, op: Int) {
        fun shift(t: String, minutes: Long): String = runCatching { app.host.shiftTime(minutes.toInt(), t) }.getOrDefault(t)
        days[day] = when (op) {
            0 -> slot.copy(first = shift(slot.first, -30))
            1 -> slot.copy(first = shift(slot.first, 30))
            2 -> slot.copy(second = shift(slot.second, -30))
            else -> slot.copy(second = shift(slot.second, 30))
        }
    }

    /**
     * Casts p1 and the captures per kind, so a kind paired with captures of the wrong
     * types fails at its first cast.
     */
    @Composable
    operator fun invoke(p1: Any?) {
        val modifier = Modifier
        when (kind) {
            // Kind 0 draws a button label in the scope given as p1. first is the text, and second
            // is an optional colour whose value is used; when second is null, the accent of the
            // Palette in third is used instead.
            0 -> {
                val scope = p1 as RowScope
                val label = first as String
                val color = second as Color?
                ButtonLabel(scope, label, color ?: (third as Palette).accent)
            }
            // Kind 1 stacks a muted 12-size label from first, a 22-size value from second in
            // the heading font, and an optional caption from third.
            1 -> {
                val colors = LocalPalette.current
                val muted = colors.mutedText
                Text(first as String, color = muted, fontSize = 12.sp)
                Text(second as String, fontSize = 22.sp, fontWeight = FontWeight.SemiBold, fontFamily = ChatTheme.headingFont)
                // The caption is drawn whenever third is non-null, so an empty string still
                // produces an empty text node.
                if ((third as String?) != null) {
                    Text(third, color = muted, fontSize = 12.sp)
                }
            }
            // Kind 2 is the report sheet. first is the view model, second the message and third
            // the sheet holder (null once closed; a report's failure while it shows it). The
            // chosen reason code is kept in a remembered holder with a null start, so a choice
            // persists across recompositions.
            2 -> {
                val selected = remember { mutableStateOf<String?>(null) }
                val viewModel = first as ConversationViewModel
                val message = second as Message
                val sheetState = third as MutableState<Any?>
                Column(modifier.padding(horizontal = 20.dp).padding(bottom = 28.dp)) {
                    Text("Report this message", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                    // Each reason pair is code then label. A row is marked when the chosen code
                    // equals its own.
                    for (reason in ReportOptions.reportCategories as List<Pair<*, *>>) {
                        val code = reason.first as String
                        val label = reason.second as String
                        val isSelected = selected.value == code
                        RadioRow(label, isSelected) { selected.value = code }
                    }
                    // Report stays disabled until a code has been chosen, since a null selection
                    // gives false.
                    val canReport = selected.value != null
                    (sheetState.value as? String)?.let { Text(it, color = LocalPalette.current.bad, fontSize = 13.sp) }
                    val onReport = remember(viewModel, message) { LambdaFactory(viewModel, message, selected, sheetState) }
                    AppComponents.PrimaryButton("Report", onReport, enabled = canReport)
                }
            }
            // Kind 3 shows three buttons that call first, second and third in turn.
            3 -> {
                AppComponents.PrimaryButton("Appeal this decision", first as () -> Unit)
                AppComponents.SecondaryButton("Read the guidelines", second as () -> Unit, modifier.fillMaxWidth())
                val onLogOut = third as () -> Unit
                val fullWidth = modifier.fillMaxWidth()
                AppComponents.SecondaryButton("Log out", onLogOut, fullWidth)
            }
            // Kind 4 emits one NavigationBarItem item per entry of tabs into the scope given as p1. An
            // item counts as selected when first, the current route, equals the tab's route, so a
            // null current route selects only a tab whose route is also null.
            4 -> {
                val scope = p1 as RowScope
                val currentRoute = first as String?
                val navController = second as NavController
                val colors = third as Palette
                for (tab in tabs) {
                    val selected = currentRoute == tab.route
                    val onClick = remember(selected, navController, tab) {
                        {
                            navController.navigate(tab.route) {
                                // Home is the root once start-up routing has cleared splash.
                                popUpTo("home") { saveState = true }
                                launchSingleTop = true
                                // Home's saved state can be the stack above it (a deep link's screen).
                                restoreState = tab.route != "home"
                            }
                        }
                    }
                    val selectedColor = colors.accent
                    val indicatorColor = colors.accentSoft
                    val unselectedColor = colors.mutedText
                    // Unspecified colours fall back to the theme defaults.
                    val itemColors = NavigationBarItemDefaults.colors(
                        selectedIconColor = selectedColor,
                        selectedTextColor = selectedColor,
                        indicatorColor = indicatorColor,
                        unselectedIconColor = unselectedColor,
                        unselectedTextColor = unselectedColor,
                    )
                    with(scope) {
                        NavigationBarItem(
                            selected, onClick, { Icon(tab.icon, contentDescription = tab.label) },
                            label = { Text(tab.label) }, colors = itemColors,
                        )
                    }
                }
            }
            // Kind 5 draws the header and then a column of menu rows. Every row except log-out
            // calls onNavigate through RouteAction with its own number, remembered under its own
            // group key and rebuilt only when remember reports a changed onNavigate. The number is the
            // only thing that differs between rows, so reordering rows must keep each label with
            // its number.
            5 -> {
                val onNavigate = second as (String) -> Unit
                HostHeader.Content(first as HostViewModel) {
                    IconButton(onClick = { onNavigate("photos") }) { Icon(Icons.Filled.Edit, contentDescription = "Edit profile") }
                }
                val logOutDialog = third as MutableState<Boolean>
                Column {
                    val photosIcon = Icons.Filled.PhotoLibrary
                    val onPhotos = remember(onNavigate) { RouteAction(4, onNavigate) }
                    MenuRow(photosIcon, "Photos & bio", onPhotos as () -> Unit)
                    val rateIcon = Icons.Filled.CurrencyRupee
                    val onRate = remember(onNavigate) { RouteAction(8, onNavigate) }
                    MenuRow(rateIcon, "Rate card", onRate as () -> Unit)
                    val levelIcon = Icons.Filled.EmojiEvents
                    val onLevel = remember(onNavigate) { RouteAction(9, onNavigate) }
                    MenuRow(levelIcon, "Level & ranking", onLevel as () -> Unit)
                    val scheduleIcon = Icons.Filled.Schedule
                    val onSchedule = remember(onNavigate) { RouteAction(10, onNavigate) }
                    MenuRow(scheduleIcon, "Schedule & leave", onSchedule as () -> Unit)
                    val payoutIcon = Icons.Filled.AccountBalance
                    val onPayout = remember(onNavigate) { RouteAction(11, onNavigate) }
                    MenuRow(payoutIcon, "Payout method", onPayout as () -> Unit)
                    val taxIcon = screens.ReelAndAccountScreens.descriptionIcon()
                    val onTax = remember(onNavigate) { RouteAction(12, onNavigate) }
                    MenuRow(taxIcon, "PAN & tax", onTax as () -> Unit)
                    val identityIcon = Icons.Filled.VerifiedUser
                    val onIdentity = remember(onNavigate) { RouteAction(13, onNavigate) }
                    MenuRow(identityIcon, "Identity check", onIdentity as () -> Unit)
                    val blockedIcon = Icons.Filled.Block
                    val onBlocked = remember(onNavigate) { RouteAction(14, onNavigate) }
                    MenuRow(blockedIcon, "Blocked users", onBlocked as () -> Unit)
                    val safetyIcon = Icons.Filled.HealthAndSafety
                    val onSafety = remember(onNavigate) { RouteAction(5, onNavigate) }
                    MenuRow(safetyIcon, "Safety centre", onSafety as () -> Unit)
                    val supportIcon = screens.ReelAndAccountScreens.helpOutlineIcon()
                    val onSupport = remember(onNavigate) { RouteAction(6, onNavigate) }
                    MenuRow(supportIcon, "Support", onSupport as () -> Unit)
                    val privacyIcon = Icons.Filled.VerifiedUser
                    val onPrivacy = remember(onNavigate) { RouteAction(7, onNavigate) }
                    MenuRow(privacyIcon, "Privacy & your data", onPrivacy as () -> Unit)
                    // Logout icon, built once and cached.
                    var logOut = logOutIcon
                    if (logOut == null) {
                        val builder = ImageVector.Builder("AutoMirrored.Filled.Logout", 24.dp, 24.dp, 24f, 24f, autoMirror = true)
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(17.0f, 7.0f)
                        path.lineToRelative(-1.41f, 1.41f)
                        path.lineTo(18.17f, 11.0f)
                        path.horizontalLineTo(8.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(10.17f)
                        path.lineToRelative(-2.58f, 2.58f)
                        path.lineTo(17.0f, 17.0f)
                        path.lineToRelative(5.0f, -5.0f)
                        path.close()
                        path.moveTo(4.0f, 5.0f)
                        path.horizontalLineToRelative(8.0f)
                        path.verticalLineTo(3.0f)
                        path.horizontalLineTo(4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(14.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(8.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineTo(4.0f)
                        path.verticalLineTo(5.0f)
                        path.close()
                        builder.addPath(path.nodes, fill = fill)
                        logOut = builder.build()
                        logOutIcon = logOut
                    }
                    // onLogOut has no change check. It is built once from the logOutDialog seen on
                    // the first pass and reused after that, even if third later holds a different
                    // holder.
                    val onLogOut = remember { { logOutDialog.value = true } }
                    MenuRow(logOut, "Log out", onLogOut)
                }
                MutedText("Version 1.0.0", fontSize = 12.sp)
            }
            // Kind 6 shows a single Raise a query button, which opens a new earnings ticket about
            // the item's call.
            6 -> {
                val item = second as EarningItem
                val onNavigate = first as (String) -> Unit
                val onQuery = remember(onNavigate, item) { { onNavigate("new-ticket?category=earnings&call=" + item.callCallId) } }
                AppComponents.SecondaryButton("Raise a query", onQuery, icon = screens.ReelAndAccountScreens.helpOutlineIcon())
            }
            // Kind 7 shows the total for the selected range and a bar chart split by source. today
            // and week pick their own totals, and any other value, including null, shows the month
            // total.
            7 -> {
                val summary = first as EarningsSummary
                val range = (second as MutableState<String?>).value
                val total = (if (range == "today") summary.today
                    else if (range == "week") summary.week else summary.month).display
                val bold = FontWeight.Bold
                Text(total, fontSize = 24.sp, fontWeight = bold)
                val bySource = summary.bySource
                val amounts = listOf(bySource.video.paise, bySource.audio.paise, bySource.chat.paise, bySource.gifts.paise)
                // Bar values are rupees as doubles, so 25050 paise becomes 250.5. amounts and
                // labels share one order, and that order is what matches each bar with its
                // label.
                val values = amounts.map { it / 100.0 }
                val labels = listOf("Video", "Audio", "Chat", "Gifts")
                val barColor = (third as Palette).accent
                BarChart(values, labels, barColor)
            }
            8 -> earningsOverview(p1)
            // Kind 9 shows one Back online button: the view model sets the status ONLINE, the
            // offline holder is cleared and onDone runs.
            9 -> {
                val onDone = third as () -> Unit
                val offlineState = second as MutableState<Boolean>
                val viewModel = first as HostViewModel
                val onBackOnline = remember(viewModel, offlineState, onDone) {
                    {
                        viewModel.setStatus("ONLINE")
                        offlineState.value = false
                        onDone()
                    }
                }
                AppComponents.PrimaryButton("Back online", onBackOnline)
            }
            10 -> scheduleEditor()
            else -> {
                // Any other kind renders a training, with the Training as p1. first is the
                // expanded-card holder, second the quiz-result holder and third the answers given
                // to each question card.
                val training = p1 as Training
                val expandedCard = first as MutableState<String?>
                // Every card is a clickable AppCard. Its onCardClick and its content both
                // capture the same expanded-card holder, and the toggle is rebuilt when the
                // holder or the card changes. A tap expands it, or folds it when it is the
                // expanded one.
                for (card in training.cards as Iterable<TrainingCard>) {
                    val onCardClick = remember(expandedCard, card) {
                        { expandedCard.value = if (expandedCard.value == card.id) null else card.id }
                    }
                    AppCard(onCardClick) {
                        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            Text(card.title, fontWeight = FontWeight.SemiBold)
                            if (expandedCard.value == card.id) Text(card.bodyHtml.replace(Regex("<[^>]*>"), ""), fontSize = 14.sp)
                        }
                    }
                }
                val passed = training.passed
                val okTone = StatusTone.Ok
                // After a pass, only the success banner is drawn and the quiz is hidden.
                // Otherwise the quiz title, any earlier result and the questions follow.
                if (passed) {
                    Banner("You passed the quiz.", okTone, Icons.Filled.CheckCircle)
                } else {
                    Text("Quiz", style = MaterialTheme.typography.titleMedium)
                    val resultState = second as MutableState<QuizResult?>
                    val result = resultState.value
                    if (result != null) {
                        val score = result.scorePct
                        val resultPassed = result.passed
                        // A score of 80 that passed reads Passed with 80%. A failed 40 with
                        // retryAfterS 90 rounds up to 2, so it reads You scored
                        // 40%. Try again in 2 min; 120 seconds shows 2. With no retry delay, the
                        // hint asks the user to review the cards.
                        val message = if (resultPassed) {
                            "Passed with $score%."
                        } else {
                            val retryAfter = result.retryAfterS
                            val hint = retryAfter?.let { "Try again in " + ((it + 59) / 60) + " min." }
                                ?: "Review the cards and try again."
                            "You scored $score%. $hint"
                        }
                        Banner(message, if (resultPassed) okTone else StatusTone.Bad, if (resultPassed) Icons.Filled.CheckCircle else Icons.Filled.ErrorOutline)
                    }
                    // Each question card gets its zero-based index, the shared answers and the
                    // question itself, in the order of training.quiz.
                    val answers = third as SnapshotStateMap<String, Int>
                    training.quiz.forEachIndexed { index, entry ->
                        val question = entry as QuizQuestion
                        AppCard { QuizQuestionCard(index, answers, question) }
                    }
                }
            }
        }
    }
}
