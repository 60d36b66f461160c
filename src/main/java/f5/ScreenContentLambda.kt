/*
 * Draws several screen fragments through one three-argument function object, picking the body by
 * kind. The fragments are an earnings summary with a per-range total card, a weekly slot editor, a
 * message report sheet, appeal and log-out buttons, bottom tab items, a profile menu of navigation
 * rows, a training screen with a quiz, and single-button actions. Each instance carries three
 * captures in first, second and third, and invoke casts them as that branch needs. p1 arrives from
 * the caller as a scope or data item, p2 as the composer and p3 as an integer flag word. Every
 * branch first runs a flag test that may end in composer.O() instead of emitting content.
 * Callbacks are then read back through K() and rebuilt, then passed to d0, only when their inputs
 * change. The earnings summary nests a second instance of this class for its range card.
 */
package f5

import A0.E2_2
import A0.L2_2
import A0.M2_2
import A0.i1_2
import A0.q0_2
import A0.t1_2
import D0.X0_2
import D0.Y0_2
import com.google.crypto.tink.shaded.protobuf.S_2
import com.valvofen.core.api.EarningItem
import com.valvofen.core.api.EarningsBySource
import com.valvofen.core.api.EarningsSummary
import com.valvofen.core.api.Message
import com.valvofen.core.api.Money
import com.valvofen.core.api.QuizQuestion
import com.valvofen.core.api.QuizResult
import com.valvofen.core.api.Training
import com.valvofen.core.api.TrainingCard
import app.chat.ConversationViewModel
import app.host.PairMapPut
import app.host.QuizQuestionCard
import app.host.TimeRangeComposable
import java.text.NumberFormat

// Packed value of an unspecified colour.
private const val UNSPECIFIED_COLOR = 16L

/**
 * kind picks the branch in invoke. Kinds 8 and 10 go to helper methods, 0 to 7 and 9 are handled
 * inline, and any other value, including negatives, falls to the training branch. What first,
 * second and third hold depends entirely on kind. A constructor call must supply them in the order
 * its branch casts them, or invoke fails at the first cast with ClassCastException.
 */
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 7 reads first as the summary, second as the selected-range holder and third as colours,
     * so the arguments are reordered before being stored. earningsOverview builds its range card
     * through this constructor.
     */
    constructor(summary: EarningsSummary, colors: AppColors, range: D0.b0_2) : this(summary, range, colors, 7)

    /**
     * Kind 8 (earningsOverview) casts first as the range holder, second as the navigation callback
     * and third as colours, which is the order this constructor stores them in.
     */
    constructor(colors: AppColors, range: D0.b0_2, onNavigate: Function1<*, *>) : this(range, onNavigate, colors, 8)

    /**
     * Builds the kind 8 body as a column. It holds a primary-coloured card with the available
     * amount, the on-hold note and a Withdraw pill, then range tabs, a card showing the total and
     * chart for the selected range, a row of three per-source tiles, and a lifetime line. The
     * summary comes in as p1 on every call, while the range holder, callback and colours are fixed
     * captures of this instance.
     */
    private fun earningsOverview(p1: Any?, p2: Any?, p3: Any?): Any? {
        val summary = p1 as EarningsSummary
        val composer = p2 as D0.p_2
        val flags = (p3 as Number).toInt()
        val available: Money = summary.available
        val bySource: EarningsBySource = summary.bySource
        // If neither bit of mask 6 is set, bit 4 or bit 2 is added depending on what the composer
        // check returns for the summary, and bit 8 chooses h over f for that check. Example: flags
        // 16 with f returning false gives 18, and with f returning true gives 20.
        val dirty = if ((flags and 6) == 0) {
            flags or (if (if ((flags and 8) == 0) composer.f(summary) else composer.h(summary)) 4 else 2)
        } else {
            flags
        }
        // The O() path is taken only when dirty masked by 0x13 equals exactly 18 and B() is true.
        // Dirty 18 gives 18 & 0x13 = 18 and can take it, while dirty 20 gives 20 & 0x13 = 16, so
        // the body always runs.
        if ((dirty and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            // The same 10f is used for the column spacing and as the top offset of the Withdraw
            // box further down, so changing it moves both.
            val gap = 10f
            val columnArrangement = l0.i_2.g(gap)
            val colors = third as AppColors
            val range = first as D0.b0_2
            val onNavigate = second as Function1<*, *>
            val start = P0.b_2.W
            val columnPolicy = l0.r_2.a(columnArrangement, start, composer, 6)
            val hash = composer.P
            val locals = composer.m()
            val modifier = P0.n_2.K
            val columnModifier = P0.a.c(composer, modifier)
            val factory = n1.j.b
            // Every layout node here follows the same order: X(), then l(factory) when composer.O
            // is true and g0() otherwise, then the measure-policy and locals setters. Next comes
            // the hash setter, which runs only if O is true or K() differs from the saved hash,
            // and finally the modifier setter. The card, box and row below repeat this order, and
            // each node is later matched by a p(true).
            composer.X()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.g0()
            }
            val setMeasurePolicy = n1.j.f
            D0.d_2.U(composer, columnPolicy, setMeasurePolicy)
            val setLocals = n1.j.e
            D0.d_2.U(composer, locals, setLocals)
            val setHash = n1.j.g
            if (composer.O || composer.K() != hash) {
                S_2.r(hash, composer, hash, setHash)
            }
            val setModifier = n1.j.d
            D0.d_2.U(composer, columnModifier, setModifier)
            val cardModifier = androidx.compose.foundation.layout.a.h(
                androidx.compose.foundation.a.b(
                    L3.a.s(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), r0.e_2.a(16f)),
                    colors.primary,
                    W0.L_2.a_2
                ),
                18f
            )
            val cardPolicy = l0.r_2.a(l0.i_2.g(4f), start, composer, 6)
            val cardHash = composer.P
            val cardLocals = composer.m()
            val cardNodeModifier = P0.a.c(composer, cardModifier)
            composer.X()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.g0()
            }
            D0.d_2.U(composer, cardPolicy, setMeasurePolicy)
            D0.d_2.U(composer, cardLocals, setLocals)
            if (composer.O || composer.K() != cardHash) {
                S_2.r(cardHash, composer, cardHash, setHash)
            }
            D0.d_2.U(composer, cardNodeModifier, setModifier)
            val white = W0.u_2.c
            E2_2.b("Available to withdraw", null, W0.u_2.b(white, 0.85f), h6.l_2.A(13), null, null, 0L, null, 0L, 0, false,
                0, 0, null, composer, 3462, 0, 131058)
            val availableText = available.formatted
            val bold = B1.u_2.R
            E2_2.b(availableText, null, white, h6.l_2.A(34), bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
            // onHold uses its own formatted text, and the fixed suffix is appended after it,
            // joined by a middle dot.
            E2_2.b(summary.onHold.formatted + " on hold \u00b7 released after the hold period", null, W0.u_2.b(white, 0.85f),
                h6.l_2.z(12.5), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
            val buttonBoxModifier = androidx.compose.foundation.layout.a.l(modifier, 0.0f, gap, 0.0f, 0.0f, 13)
            val boxPolicy = l0.o_2.e(P0.b_2.K, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = P0.a.c(composer, buttonBoxModifier)
            composer.X()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.g0()
            }
            D0.d_2.U(composer, boxPolicy, setMeasurePolicy)
            D0.d_2.U(composer, boxLocals, setLocals)
            if (composer.O || composer.K() != boxHash) {
                S_2.r(boxHash, composer, boxHash, setHash)
            }
            D0.d_2.U(composer, boxModifier, setModifier)
            // onWithdraw is the value read back through K(). It is replaced by a new
            // IndexedCallback(21, onNavigate) only when f reports a changed onNavigate or K()
            // returned the D0.l_2.a sentinel, so one lambda instance survives recompositions that
            // pass the same callback.
            composer.T(2028160213)
            val navigateChanged = composer.f(onNavigate)
            var onWithdraw = composer.K()
            val empty = D0.l_2.a
            if (navigateChanged || onWithdraw === empty) {
                onWithdraw = app.chat.IndexedCallback(21, onNavigate)
                composer.d0(onWithdraw)
            }
            composer.p(false)
            val availablePaise = available.paise
            // Withdraw is enabled only for a strictly positive balance. Zero or negative paise
            // leaves the pill disabled, though it is still drawn.
            val canWithdraw = availablePaise > 0L
            Components.PillButton("Withdraw", onWithdraw as () -> Unit, Tone.Mut, false, canWithdraw, null, composer, 390, 40)
            // The first p(true) closes the Withdraw box and the second closes the primary-coloured
            // card, matching the two X() calls above.
            composer.p(true)
            composer.p(true)
            // These keys must match the strings compared in kind 7. Any other selected value falls
            // through to the month total there.
            val ranges = listOf("today", "week", "month")
            val selectedRange = range.value as String
            composer.T(1508689100)
            val rangeChanged = composer.f(range)
            var onSelectRange = composer.K()
            if (rangeChanged || onSelectRange === empty) {
                onSelectRange = app.chat.StateSetter(range, 13)
                composer.d0(onSelectRange)
            }
            // S_2.g is given the composer, false and a new group key, and its result is checked
            // against the sentinel. LabelFormatter(19) captures nothing, so it is built only on
            // the sentinel path, with no change check.
            var rangeLabel = S_2.g(composer, false, 1508689963)
            if (rangeLabel === empty) {
                rangeLabel = app.navigation.LabelFormatter(19)
                composer.d0(rangeLabel)
            }
            composer.p(false)
            Components.SegmentedTabs(ranges, selectedRange, onSelectRange as Function1<*, *>, rangeLabel as Function1<*, *>, composer, 3078)
            // A fresh kind 7 instance goes to L0.g_2.b under a fixed key on each pass. That
            // instance reads range.value itself, so the total shown follows whichever tab is
            // selected.
            Components.AppCard(null, null, null, null, 0.0f,
                L0.g_2.b(-1228041566, ScreenContentLambda(summary, colors, range), composer), composer, 196608, 31)
            val rowPolicy = l0.a0_2.b(l0.i_2.g(8f), P0.b_2.T, composer, 6)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowModifier = P0.a.c(composer, modifier)
            composer.X()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.g0()
            }
            D0.d_2.U(composer, rowPolicy, setMeasurePolicy)
            D0.d_2.U(composer, rowLocals, setLocals)
            if (composer.O || composer.K() != rowHash) {
                S_2.r(rowHash, composer, rowHash, setHash)
            }
            D0.d_2.U(composer, rowModifier, setModifier)
            val videoText = bySource.video.formatted
            val rowScope = l0.d0_2.a
            Components.StatTile("Video", videoText, rowScope.a(modifier), null, composer, 6, 8)
            Components.StatTile("Audio", bySource.audio.formatted, rowScope.a(modifier), null, composer, 6, 8)
            // The other tiles use Money.formatted, but this tile adds chat and gift paise and
            // formats the sum itself with exactly two decimals in Formats.locale. Example: 12345 +
            // 655 = 13000 paise, 13000 / 100.0 = 130.0, shown as the rupee sign followed by
            // 130.00, with separators depending on the locale.
            val chatAndGifts = bySource.chat.paise + bySource.gifts.paise
            val numberFormat = NumberFormat.getNumberInstance(Formats.locale)
            numberFormat.setMinimumFractionDigits(2)
            numberFormat.setMaximumFractionDigits(2)
            Components.StatTile("Chat + gifts", "\u20b9" + numberFormat.format(chatAndGifts / 100.0), rowScope.a(modifier), null, composer, 6, 8)
            // This closes the tile row, and the p(true) after the lifetime text closes the outer
            // column opened at the start of the body.
            composer.p(true)
            Components.MutedText("Lifetime " + summary.lifetime.formatted, null, h6.l_2.z(12.5), null, 0, composer, 384, 26)
            composer.p(true)
        }
        return Unit
    }

    /**
     * Renders kind 10. first is the list of day names, second is read with get by day number, and
     * third is the holder for the reminder switch. Each day gets a list row showing its start and
     * end times or Off. Days that have a slot also get a row of minus and plus pills around the
     * start and end times, and a reminder switch row closes the list.
     */
    private fun scheduleEditor(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as D0.p_2
        val flags = (p3 as Number).toInt()
        // This branch takes no p1 into account, so the mask is 0x11 and the O() path needs exactly
        // 16. Flags 17 gives 17 & 0x11 = 17, and the body runs.
        if ((flags and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            composer.T(1543766524)
            val dayNames = first as List<String>
            val days = second as N0.v_2
            dayNames.forEachIndexed { index, dayName ->
                // Slots are keyed by 1-based day number.
                val day = index + 1
                // An absent entry and a null value both give null. The day then reads Off, the
                // row's seventh argument is true, and no time controls are drawn.
                val slot = days.get(day) as Pair<*, *>?
                val hours = slot?.let {
                    Formats.formatTime(it.first as String) + " \u2013 " + Formats.formatTime(it.second as String)
                } ?: "Off"
                Components.ListRow(dayName, hours, null, L0.g_2.b(-865031615, TimeRangeComposable(slot, day, days), composer), null,
                    false, slot == null, composer, 3072, 52)
                composer.T(1543777887)
                // The T(1543777887) group opened just above is closed by p(false) after this if,
                // whether or not a slot exists, so the groups stay balanced across days.
                if (slot != null) {
                    val rowArrangement = l0.i_2.g(6f)
                    val centerVertically = P0.b_2.U
                    val rowBaseModifier = androidx.compose.foundation.layout.a.l(P0.n_2.K, 0.0f, 0.0f, 0.0f, 10f, 7)
                    val rowPolicy = l0.a0_2.b(rowArrangement, centerVertically, composer, 54)
                    val hash = composer.P
                    val locals = composer.m()
                    val rowModifier = P0.a.c(composer, rowBaseModifier)
                    val factory = n1.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.g0()
                    }
                    D0.d_2.U(composer, rowPolicy, n1.j.f)
                    D0.d_2.U(composer, locals, n1.j.e)
                    val setHash = n1.j.g
                    if (composer.O || composer.K() != hash) {
                        S_2.r(hash, composer, hash, setHash)
                    }
                    D0.d_2.U(composer, rowModifier, n1.j.d)
                    Components.MutedText("From", null, h6.l_2.z(12.5), null, 0, composer, 390, 26)
                    composer.T(1090366332)
                    // d(day) and f(slot) are joined with a non-short-circuit or, so both checks
                    // run on every pass. If either reports a change, the PairMapPut is rebuilt.
                    val startDownChanged = composer.d(day) or composer.f(slot)
                    var onStartDown = composer.K()
                    val empty = D0.l_2.a
                    if (startDownChanged || onStartDown === empty) {
                        onStartDown = PairMapPut(days, day, slot, 0)
                        composer.d0(onStartDown)
                    }
                    composer.p(false)
                    val tone = Tone.Mut
                    // The four pills differ only in the last PairMapPut argument: 0 for start
                    // minus, 1 for start plus, 2 for end minus and 3 for end plus. Keep each label
                    // paired with its number when editing.
                    Components.PillButton("\u2212", onStartDown as () -> Unit, tone, false, false, null, composer, 390, 56)
                    E2_2.b(Formats.formatTime(slot.first as String), null, 0L, h6.l_2.A(14), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3072, 0, 131062)
                    composer.T(1090371611)
                    val startUpChanged = composer.d(day) or composer.f(slot)
                    var onStartUp = composer.K()
                    if (startUpChanged || onStartUp === empty) {
                        onStartUp = PairMapPut(days, day, slot, 1)
                        composer.d0(onStartUp)
                    }
                    composer.p(false)
                    Components.PillButton("+", onStartUp as () -> Unit, tone, false, false, null, composer, 390, 56)
                    Components.MutedText("to", null, h6.l_2.z(12.5), null, 0, composer, 390, 26)
                    composer.T(1090376412)
                    val endDownChanged = composer.d(day) or composer.f(slot)
                    var onEndDown = composer.K()
                    if (endDownChanged || onEndDown === empty) {
                        onEndDown = PairMapPut(days, day, slot, 2)
                        composer.d0(onEndDown)
                    }
                    composer.p(false)
                    Components.PillButton("\u2212", onEndDown as () -> Unit, tone, false, false, null, composer, 390, 56)
                    E2_2.b(Formats.formatTime(slot.second as String), null, 0L, h6.l_2.A(14), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3072, 0, 131062)
                    composer.T(1090381723)
                    val endUpChanged = composer.d(day) or composer.f(slot)
                    var onEndUp = composer.K()
                    if (endUpChanged || onEndUp === empty) {
                        onEndUp = PairMapPut(days, day, slot, 3)
                        composer.d0(onEndUp)
                    }
                    composer.p(false)
                    Components.PillButton("+", onEndUp as () -> Unit, tone, false, false, null, composer, 390, 56)
                    composer.p(true)
                }
                composer.p(false)
            }
            // This closes the T(1543766524) group that wraps the whole day loop, before the
            // reminder row is added outside it.
            composer.p(false)
            Components.ListRow("Remind me when a slot starts", "Only if you're offline", null,
                L0.g_2.b(-1172576409, app.host.SwitchContent(third as D0.b0_2, 1), composer), null, false, false, composer, 3126, 116)
        }
        return Unit
    }

    /**
     * Casts p1, p2, p3 and the captures per kind, so a kind paired with captures of the wrong
     * types fails at its first cast. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = P0.n_2.K
        val empty = D0.l_2.a
        when (kind) {
            // Kind 0 draws a button label in the scope given as p1. first is the text, and second
            // is an optional colour whose a_2 is used; when second is null, the accent of the
            // AppColors in third is used instead.
            0 -> {
                val scope = p1 as l0.c0_2
                val composer = p2 as D0.p_2
                var flags = (p3 as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.f(scope)) 4 else 2
                }
                // The flags passed on to ButtonLabel keep only the bits under 0xe computed above,
                // with 0xc00 added.
                if ((flags and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    val label = first as String
                    val color = second as W0.u_2?
                    Components.ButtonLabel(scope, label, null, false, color?.a_2 ?: (third as AppColors).accent, composer, flags and 0xe or 0xc00)
                }
                return Unit
            }
            // Kind 1 stacks a muted 12-size label from first, a 22-size value from second in
            // numberFont, and an optional caption from third. The colours are read through
            // composer.k inside their own T/p(false) group, once for the label and once more for
            // the caption.
            1 -> {
                val composer = p2 as D0.p_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val labelSize = h6.l_2.A(12)
                    composer.T(1214948864)
                    val colorsLocal: Y0_2 = ThemeLocals.LocalAppColors
                    val colors = composer.k(colorsLocal) as AppColors
                    composer.p(false)
                    val muted = colors.textMuted
                    E2_2.b(first as String, null, muted, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                        131058)
                    E2_2.b(second as String, null, 0L, h6.l_2.A(22), B1.u_2.Q, ThemeLocals.numberFont, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1772544, 0, 130966)
                    // The caption is drawn whenever third is non-null, so an empty string still
                    // produces an empty text node.
                    if ((third as String?) != null) {
                        val captionSize = h6.l_2.A(12)
                        composer.T(1214948864)
                        val captionColors = composer.k(colorsLocal) as AppColors
                        composer.p(false)
                        val captionColor = captionColors.textMuted
                        E2_2.b(third, null, captionColor, captionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072,
                            0, 131058)
                    }
                }
                return Unit
            }
            // Kind 2 is the report sheet. first is the view model, second the message and third
            // the sheet holder. The chosen reason code is kept in a holder made by D0.d_2.M with a
            // null start; it is created only when K() returns the sentinel, so a choice persists
            // across recompositions.
            2 -> {
                val composer = p2 as D0.p_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    composer.T(1393639269)
                    var selectedState = composer.K()
                    if (selectedState === empty) {
                        selectedState = D0.d_2.M(null, D0.V_2.P)
                        composer.d0(selectedState)
                    }
                    val selected = selectedState as D0.b0_2
                    composer.p(false)
                    val sheetModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.a.j(modifier,
                        20f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 28f, 7)
                    val viewModel = first as ConversationViewModel
                    val message = second as Message
                    val sheetState = third as D0.b0_2
                    val columnPolicy = l0.r_2.a(l0.i_2.c, P0.b_2.W, composer, 0)
                    val hash = composer.P
                    val locals = composer.m()
                    val columnModifier = P0.a.c(composer, sheetModifier)
                    val factory = n1.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.g0()
                    }
                    D0.d_2.U(composer, columnPolicy, n1.j.f)
                    D0.d_2.U(composer, locals, n1.j.e)
                    val setHash = n1.j.g
                    if (composer.O || composer.K() != hash) {
                        S_2.r(hash, composer, hash, setHash)
                    }
                    D0.d_2.U(composer, columnModifier, n1.j.d)
                    val semiBold = B1.u_2.Q
                    E2_2.b("Report this message", null, 0L, h6.l_2.A(18), semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 199686, 0, 131030)
                    composer.T(1490039001)
                    // Each reason pair is code then label. A row is marked when the chosen code
                    // equals its own, and its SelectValue is rebuilt only when f reports a changed
                    // code.
                    for (reason in ReportReasons.reasons as List<Pair<*, *>>) {
                        val code = reason.first as String
                        val label = reason.second as String
                        val isSelected = (selected.value as String?) == code
                        composer.T(-52575772)
                        val codeChanged = composer.f(code)
                        var onSelect = composer.K()
                        if (codeChanged || onSelect === empty) {
                            onSelect = app.chat.SelectValue(code, selected, 0)
                            composer.d0(onSelect)
                        }
                        composer.p(false)
                        Components.RadioRow(label, isSelected, onSelect as () -> Unit, composer, 0)
                    }
                    composer.p(false)
                    // Report stays disabled until a code has been chosen, since a null selection
                    // gives false.
                    val canReport = (selected.value as String?) != null
                    composer.T(1490043383)
                    // The action captures the chosen-reason holder and the sheet holder as well,
                    // but only changes in viewModel (checked with h) and message (checked with f)
                    // cause it to be rebuilt.
                    val reportChanged = composer.h(viewModel) or composer.f(message)
                    var onReport = composer.K()
                    if (reportChanged || onReport === empty) {
                        onReport = app.chat.ReportMessageAction(viewModel, message, selected, sheetState)
                        composer.d0(onReport)
                    }
                    composer.p(false)
                    Components.PrimaryButton("Report", onReport as () -> Unit, null, canReport, false, null, 0.0f, composer, 6, 116)
                    composer.p(true)
                }
                return Unit
            }
            // Kind 3 shows three buttons that call first, second and third in turn. Only the
            // log-out button is given a colour, the muted text colour read through composer.k.
            3 -> {
                val composer = p2 as D0.p_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    Components.PrimaryButton("Appeal this decision", first as () -> Unit, null, false, false, null, 0.0f, composer, 6, 124)
                    Components.SecondaryButton("Read the guidelines", second as () -> Unit, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        false, null, composer, 390, 56)
                    val onLogOut = third as () -> Unit
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    composer.T(1214948864)
                    val colors = composer.k(ThemeLocals.LocalAppColors) as AppColors
                    composer.p(false)
                    val muted = colors.textMuted
                    Components.SecondaryButton("Log out", onLogOut, fullWidth, false, W0.u_2(muted), composer, 390, 24)
                }
                return Unit
            }
            // Kind 4 emits one t1_2.b item per entry of Tabs.items into the scope given as p1. An
            // item counts as selected when first, the current route, equals the tab's route, so a
            // null current route selects only a tab whose route is also null.
            4 -> {
                val scope = p1 as l0.c0_2
                val composer = p2 as D0.p_2
                var flags = (p3 as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.f(scope)) 4 else 2
                }
                if ((flags and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    val tabs = app.navigation.Tabs.items as Iterable<app.navigation.Tab>
                    val currentRoute = first as String?
                    val navController = second as F2.D_2
                    val colors = third as AppColors
                    for (tab in tabs) {
                        val selected = currentRoute == tab.route
                        composer.T(581571714)
                        // g(selected), h(navController) and f(tab) are all evaluated.
                        // NavigateToTab is rebuilt if any of them reports a change, and it
                        // captures the selected flag too.
                        val clickChanged = composer.g(selected) or composer.h(navController) or composer.f(tab)
                        var onClick = composer.K()
                        if (clickChanged || onClick === empty) {
                            onClick = app.navigation.NavigateToTab(selected, navController, tab)
                            composer.d0(onClick)
                        }
                        composer.p(false)
                        val icon = L0.g_2.b(762776289, app.navigation.TabContent(tab, 0), composer)
                        val label = L0.g_2.b(-941140380, app.navigation.TabContent(tab, 1), composer)
                        val selectedColor = colors.accent
                        val indicatorColor = colors.accentContainer
                        val unselectedColor = colors.textMuted
                        val disabledColor = W0.u_2.g
                        val defaults = q0_2.i(composer.k(A0.J_2.a) as A0.H_2)
                        // Unspecified colours fall back to the theme defaults.
                        val itemColors = i1_2(
                            if (selectedColor != UNSPECIFIED_COLOR) selectedColor else defaults.a,
                            if (selectedColor != UNSPECIFIED_COLOR) selectedColor else defaults.b,
                            if (indicatorColor != UNSPECIFIED_COLOR) indicatorColor else defaults.c,
                            if (unselectedColor != UNSPECIFIED_COLOR) unselectedColor else defaults.d,
                            if (unselectedColor != UNSPECIFIED_COLOR) unselectedColor else defaults.e,
                            if (disabledColor != UNSPECIFIED_COLOR) disabledColor else defaults.f,
                            if (disabledColor != UNSPECIFIED_COLOR) disabledColor else defaults.g
                        )
                        // flags masked with 0xe carries the scope bits worked out above, and
                        // 0x180c00 is added before the call.
                        t1_2.b(scope, selected, onClick as () -> Unit, icon, null, false, label, false, itemColors, composer,
                            flags and 0xe or 0x180c00)
                    }
                }
                return Unit
            }
            // Kind 5 draws the header and then a column of menu rows. Every row except log-out
            // calls onNavigate through IndexedCallback with its own number, cached under its own
            // group key and rebuilt only when f reports a changed onNavigate. The number is the
            // only thing that differs between rows, so reordering rows must keep each label with
            // its number.
            5 -> {
                val composer = p2 as D0.p_2
                val flags = (p3 as Number).toInt()
                val onNavigate = second as Function1<*, *>
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    HostHeader.Content(first as HostViewModel, L0.g_2.b(-51696952, app.chat.HeaderContent(1, onNavigate), composer), composer, 56)
                    val logOutDialog = third as D0.b0_2
                    val columnPolicy = l0.r_2.a(l0.i_2.c, P0.b_2.W, composer, 0)
                    val hash = composer.P
                    val locals = composer.m()
                    val columnModifier = P0.a.c(composer, modifier)
                    val factory = n1.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.g0()
                    }
                    D0.d_2.U(composer, columnPolicy, n1.j.f)
                    D0.d_2.U(composer, locals, n1.j.e)
                    val setHash = n1.j.g
                    if (composer.O || composer.K() != hash) {
                        S_2.r(hash, composer, hash, setHash)
                    }
                    D0.d_2.U(composer, columnModifier, n1.j.d)
                    val photosIcon = z.c_2.G()
                    composer.T(1527132440)
                    val photosChanged = composer.f(onNavigate)
                    var onPhotos = composer.K()
                    if (photosChanged || onPhotos === empty) {
                        onPhotos = app.chat.IndexedCallback(4, onNavigate)
                        composer.d0(onPhotos)
                    }
                    composer.p(false)
                    z5.a.E(photosIcon, "Photos & bio", onPhotos as () -> Unit, composer, 48)
                    val rateIcon = z5.a.k0()
                    composer.T(1527135003)
                    val rateChanged = composer.f(onNavigate)
                    var onRate = composer.K()
                    if (rateChanged || onRate === empty) {
                        onRate = app.chat.IndexedCallback(8, onNavigate)
                        composer.d0(onRate)
                    }
                    composer.p(false)
                    z5.a.E(rateIcon, "Rate card", onRate as () -> Unit, composer, 48)
                    val levelIcon = h6.l_2.w()
                    composer.T(1527137879)
                    val levelChanged = composer.f(onNavigate)
                    var onLevel = composer.K()
                    if (levelChanged || onLevel === empty) {
                        onLevel = app.chat.IndexedCallback(9, onNavigate)
                        composer.d0(onLevel)
                    }
                    composer.p(false)
                    z5.a.E(levelIcon, "Level & ranking", onLevel as () -> Unit, composer, 48)
                    val scheduleIcon = L3.a.I()
                    composer.T(1527140730)
                    val scheduleChanged = composer.f(onNavigate)
                    var onSchedule = composer.K()
                    if (scheduleChanged || onSchedule === empty) {
                        onSchedule = app.chat.IndexedCallback(10, onNavigate)
                        composer.d0(onSchedule)
                    }
                    composer.p(false)
                    z5.a.E(scheduleIcon, "Schedule & leave", onSchedule as () -> Unit, composer, 48)
                    val payoutIcon = h6.l_2.v()
                    composer.T(1527143615)
                    val payoutChanged = composer.f(onNavigate)
                    var onPayout = composer.K()
                    if (payoutChanged || onPayout === empty) {
                        onPayout = app.chat.IndexedCallback(11, onNavigate)
                        composer.d0(onPayout)
                    }
                    composer.p(false)
                    z5.a.E(payoutIcon, "Payout method", onPayout as () -> Unit, composer, 48)
                    val taxIcon = android.support.v4.media.session.b_2.K()
                    composer.T(1527146421)
                    val taxChanged = composer.f(onNavigate)
                    var onTax = composer.K()
                    if (taxChanged || onTax === empty) {
                        onTax = app.chat.IndexedCallback(12, onNavigate)
                        composer.d0(onTax)
                    }
                    composer.p(false)
                    z5.a.E(taxIcon, "PAN & tax", onTax as () -> Unit, composer, 48)
                    val identityIcon = y0.a.b()
                    composer.T(1527148861)
                    val identityChanged = composer.f(onNavigate)
                    var onIdentity = composer.K()
                    if (identityChanged || onIdentity === empty) {
                        onIdentity = app.chat.IndexedCallback(13, onNavigate)
                        composer.d0(onIdentity)
                    }
                    composer.p(false)
                    z5.a.E(identityIcon, "Identity check", onIdentity as () -> Unit, composer, 48)
                    val blockedIcon = E.g_2.q()
                    composer.T(1527151544)
                    val blockedChanged = composer.f(onNavigate)
                    var onBlocked = composer.K()
                    if (blockedChanged || onBlocked === empty) {
                        onBlocked = app.chat.IndexedCallback(14, onNavigate)
                        composer.d0(onBlocked)
                    }
                    composer.p(false)
                    z5.a.E(blockedIcon, "Blocked users", onBlocked as () -> Unit, composer, 48)
                    val safetyIcon = y0.g_2.b()
                    composer.T(1527154104)
                    val safetyChanged = composer.f(onNavigate)
                    var onSafety = composer.K()
                    if (safetyChanged || onSafety === empty) {
                        onSafety = app.chat.IndexedCallback(5, onNavigate)
                        composer.d0(onSafety)
                    }
                    composer.p(false)
                    z5.a.E(safetyIcon, "Safety centre", onSafety as () -> Unit, composer, 48)
                    val supportIcon = android.support.v4.media.session.b_2.M()
                    composer.T(1527156633)
                    val supportChanged = composer.f(onNavigate)
                    var onSupport = composer.K()
                    if (supportChanged || onSupport === empty) {
                        onSupport = app.chat.IndexedCallback(6, onNavigate)
                        composer.d0(onSupport)
                    }
                    composer.p(false)
                    z5.a.E(supportIcon, "Support", onSupport as () -> Unit, composer, 48)
                    val privacyIcon = y0.a.b()
                    composer.T(1527159353)
                    val privacyChanged = composer.f(onNavigate)
                    var onPrivacy = composer.K()
                    if (privacyChanged || onPrivacy === empty) {
                        onPrivacy = app.chat.IndexedCallback(7, onNavigate)
                        composer.d0(onPrivacy)
                    }
                    composer.p(false)
                    z5.a.E(privacyIcon, "Privacy & your data", onPrivacy as () -> Unit, composer, 48)
                    // Logout icon, built once and cached.
                    var logOutIcon = F.f_2.b
                    if (logOutIcon == null) {
                        val builder = c1.d_2("AutoMirrored.Filled.Logout", true)
                        val fill = W0.T_2(W0.u_2.b)
                        val path = c1.f_2()
                        path.h(17.0f, 7.0f)
                        path.g(-1.41f, 1.41f)
                        path.f(18.17f, 11.0f)
                        path.d(8.0f)
                        path.l(2.0f)
                        path.e(10.17f)
                        path.g(-2.58f, 2.58f)
                        path.f(17.0f, 17.0f)
                        path.g(5.0f, -5.0f)
                        path.a()
                        path.h(4.0f, 5.0f)
                        path.e(8.0f)
                        path.k(3.0f)
                        path.d(4.0f)
                        path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.l(14.0f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(8.0f)
                        path.l(-2.0f)
                        path.d(4.0f)
                        path.k(5.0f)
                        path.a()
                        c1.d_2.a(builder, path.K, fill)
                        logOutIcon = builder.b()
                        F.f_2.b = logOutIcon
                    }
                    // onLogOut has no change check. It is built once from the logOutDialog seen on
                    // the first pass and reused after that, even if third later holds a different
                    // holder.
                    composer.T(1527162168)
                    var onLogOut = composer.K()
                    if (onLogOut === empty) {
                        onLogOut = app.chat.StateAction(logOutDialog, 7)
                        composer.d0(onLogOut)
                    }
                    composer.p(false)
                    z5.a.E(logOutIcon, "Log out", onLogOut as () -> Unit, composer, 432)
                    composer.p(true)
                    Y4.AppInfo.load()
                    Components.MutedText("Version 1.0.0", null, h6.l_2.A(12), null, 0, composer, 384, 26)
                }
                return Unit
            }
            // Kind 6 shows a single Raise a query button. Its TripleAction(onNavigate, item,
            // viewModel, 7) is rebuilt when f reports a changed onNavigate or h reports a changed
            // item or view model.
            6 -> {
                val composer = p2 as D0.p_2
                val flags = (p3 as Number).toInt()
                val viewModel = third as HostViewModel
                val item = second as EarningItem
                val onNavigate = first as Function1<*, *>
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    composer.T(-1120825946)
                    val queryChanged = composer.f(onNavigate) or composer.h(item) or composer.h(viewModel)
                    var onQuery = composer.K()
                    if (queryChanged || onQuery === empty) {
                        onQuery = app.chat.TripleAction(onNavigate, item, viewModel, 7)
                        composer.d0(onQuery)
                    }
                    composer.p(false)
                    Components.OutlinedActionButton("Raise a query", onQuery as () -> Unit, null, false, false, android.support.v4.media.session.b_2.M(), 0.0f,
                        composer, 6, 92)
                }
                return Unit
            }
            // Kind 7 shows the total for the selected range and a bar chart split by source. today
            // and week pick their own totals, and any other value, including null, shows the month
            // total.
            7 -> {
                val composer = p2 as D0.p_2
                val flags = (p3 as Number).toInt()
                val summary = first as EarningsSummary
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val range = (second as D0.b0_2).value as String?
                    val total = (if (range == "today") summary.today
                        else if (range == "week") summary.week else summary.month).formatted
                    val bold = B1.u_2.R
                    E2_2.b(total, null, 0L, h6.l_2.A(24), bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
                        131030)
                    val bySource = summary.bySource
                    val amounts = listOf(bySource.video.paise, bySource.audio.paise, bySource.chat.paise, bySource.gifts.paise)
                    // Bar values are rupees as doubles, so 25050 paise becomes 250.5. amounts and
                    // labels share one order, and that order is what matches each bar with its
                    // label.
                    val values = amounts.map { it / 100.0 }
                    val labels = listOf("Video", "Audio", "Chat", "Gifts")
                    val barColor = (third as AppColors).primary
                    Components.BarChart(values, labels, 0.0f, W0.u_2(barColor), composer, 48)
                }
                return Unit
            }
            8 -> return earningsOverview(p1, p2, p3)
            // Kind 9 shows one Back online button. Its TripleAction(viewModel, onDone,
            // offlineState, 10) is rebuilt when h reports a changed view model or f reports a
            // changed holder or callback.
            9 -> {
                val composer = p2 as D0.p_2
                val flags = (p3 as Number).toInt()
                val onDone = third as () -> Unit
                val offlineState = second as D0.b0_2
                val viewModel = first as HostViewModel
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    composer.T(1230500999)
                    val onlineChanged = composer.h(viewModel) or composer.f(offlineState) or composer.f(onDone)
                    var onBackOnline = composer.K()
                    if (onlineChanged || onBackOnline === empty) {
                        onBackOnline = app.chat.TripleAction(viewModel, onDone, offlineState, 10)
                        composer.d0(onBackOnline)
                    }
                    composer.p(false)
                    Components.PrimaryButton("Back online", onBackOnline as () -> Unit, null, false, false, null, 0.0f, composer, 6, 124)
                }
                return Unit
            }
            10 -> return scheduleEditor(p1, p2, p3)
            else -> {
                // Any other kind renders a training, with the Training as p1. first is the
                // expanded-card holder, second the quiz-result holder and third the answers given
                // to each question card.
                val training = p1 as Training
                val composer = p2 as D0.p_2
                val flags = (p3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) {
                    flags or (if (if ((flags and 8) == 0) composer.f(training) else composer.h(training)) 4 else 2)
                } else {
                    flags
                }
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    composer.T(1305010417)
                    val expandedCard = first as D0.b0_2
                    // Every card is a clickable AppCard. Its CardToggle and its CardContent both
                    // capture the same expanded-card holder, and the toggle is rebuilt when f
                    // reports a changed holder or h reports a changed card.
                    for (card in training.cards as Iterable<TrainingCard>) {
                        composer.T(372468732)
                        val cardChanged = composer.f(expandedCard) or composer.h(card)
                        var onCardClick = composer.K()
                        if (cardChanged || onCardClick === empty) {
                            onCardClick = V5.CardToggle(card, 15, expandedCard)
                            composer.d0(onCardClick)
                        }
                        composer.p(false)
                        Components.AppCard(null, onCardClick as () -> Unit, null, null, 0.0f,
                            L0.g_2.b(92705228, app.chat.CardContent(card, 11, expandedCard), composer), composer, 196608, 29)
                    }
                    composer.p(false)
                    val passed = training.passed
                    val okTone = Tone.Ok
                    // After a pass, only the success banner is drawn and the quiz is hidden.
                    // Otherwise the quiz title, any earlier result and the questions follow.
                    if (passed) {
                        composer.T(1305026187)
                        Components.Banner("You passed the quiz.", okTone, z4.b_2.x(), composer, 54, 0)
                        composer.p(false)
                    } else {
                        composer.T(1801203289)
                        E2_2.b("Quiz", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.k(M2_2.a) as L2_2).h, composer, 6, 0, 65534)
                        val resultState: X0_2 = second as D0.b0_2
                        val result = resultState.value as QuizResult?
                        composer.T(1305032113)
                        if (result != null) {
                            val score = result.score
                            val resultPassed = result.passed
                            // A score of 80 that passed reads Passed with 80%. A failed 40 with
                            // retryAfterSeconds 90 gives 90 / 60 + 1 = 2, so it reads You scored
                            // 40%. Try again in 2 min. The integer division always adds a minute,
                            // so 120 seconds shows 3. With no retry delay, the hint asks the user
                            // to review the cards.
                            val message = if (resultPassed) {
                                "Passed with $score%."
                            } else {
                                val retryAfter = result.retryAfterSeconds as Number?
                                val hint = retryAfter?.let { "Try again in " + (it.toLong() / 60 + 1L) + " min." }
                                    ?: "Review the cards and try again."
                                "You scored $score%. $hint"
                            }
                            Components.Banner(message, if (resultPassed) okTone else Tone.Bad, if (resultPassed) z4.b_2.x() else z.c_2.E(), composer, 0, 0)
                        }
                        composer.p(false)
                        // Each question card gets its zero-based index, the shared answers and the
                        // question itself, in the order of training.questions.
                        val answers = third as N0.v_2
                        (training.questions as Iterable<*>).forEachIndexed { index, entry ->
                            val question = entry as QuizQuestion
                            Components.AppCard(null, null, null, null, 0.0f,
                                L0.g_2.b(1320530897, QuizQuestionCard(index, answers, question), composer), composer, 196608, 31)
                        }
                        composer.p(false)
                    }
                }
                return Unit
            }
        }
    }
}
