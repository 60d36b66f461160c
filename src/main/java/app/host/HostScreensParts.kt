/*
 * The pieces the host screens (HostScreens.kt) put together: the dashboard's loads and refresh
 * triggers and its body with the availability sheet, the call-alert permission check, the tier
 * card and KPI marks, the missed-calls rows, the post-call summary with rating and report, and the
 * weekly schedule editor with its save bar.
 */
package app.host

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import app.chat.ActionDispatcher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.LambdaFactory
import app.chat.StateSetter
import app.core.AppContainer
import app.network.isHostOnline
import app.screens.AppCard
import app.screens.HostScreenLambda
import app.screens.AppComponents
import app.screens.AppComponents.PrimaryButton
import app.screens.AppComponents.WeightedLabel
import app.screens.DetailRows
import app.screens.SettingRow
import app.screens.LocalPalette
import app.screens.MutedText
import app.screens.PagedModel
import app.screens.Palette
import app.screens.ScreenContent
import app.screens.ScreenModel
import app.screens.SnackState
import app.screens.StatusTone
import app.screens.Pill
import app.screens.timeAgo
import com.valvofen.core.api.Call
import com.valvofen.core.api.HostDashboard
import com.valvofen.core.api.HostSchedule
import com.valvofen.core.api.KycStatus
import com.valvofen.core.api.MissedCall
import kotlinx.coroutines.delay
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The zone and the clock format the host's times are shown in. */
internal val appZone: ZoneId = ZoneId.of("Asia/Kolkata")
internal val clockFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)

/** The instant in [iso], or null when it is missing or does not parse. */
internal fun parseInstant(iso: String?): Instant? = runCatching { Instant.parse(iso) }.getOrNull()

/** Reloads [state] every minute while the dashboard is shown. */
internal suspend fun pollDashboard(state: ScreenModel<HostDashboard>) {
    while (true) {
        delay(60_000)
        state.reload()
    }
}

/**
 * The dashboard: its lazy list (dashboardContent: the status card, whose switch goes online or
 * offline and whose tap opens the availability sheet, today's header and online time, the
 * missed-calls banner, the earnings summary, the quick actions and help) and, while open, the
 * availability sheet (AvailabilitySheet) over it. A KYC_REQUIRED refusal opens "kyc-recheck".
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DashboardBody(
    dashboard: HostDashboard,
    snack: SnackState,
    onNav: (String) -> Unit,
    state: ScreenModel<HostDashboard>,
    palette: Palette,
    sheetOpen: MutableState<Boolean>,
) {
    val onAction: (DashboardAction) -> Unit = onNav
    Column(Modifier.fillMaxSize()) {
        LazyColumn(
            Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            dashboardContent(dashboard, snack, onAction, state.model, sheetOpen, onNav)
        }
        if (sheetOpen.value) {
            // Back and a tap outside the sheet close it (StateSetter kind 10 writes FALSE).
            val onDismiss = remember(sheetOpen) { StateSetter(sheetOpen, 10) }
            ModalBottomSheet(onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true), containerColor = palette.surface) {
                AvailabilitySheet(dashboard, snack, state.model, onAction, sheetOpen)
            }
        }
    }
}

/** Whether the app may show incoming calls full screen (always true before Android 14). */
internal fun hasCallAlertPermission(context: Context): Boolean {
    if (Build.VERSION.SDK_INT < 34) return true
    val manager = context.getSystemService(NotificationManager::class.java) ?: return true
    return manager.canUseFullScreenIntent()
}

/** The host's tier and what it pays per minute. */
@Composable
internal fun TierSummary(dashboard: HostDashboard) {
    val card = dashboard.rateCard
    Text("Tier: " + card.tier, color = LocalPalette.current.text, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    MutedText("You earn ${card.videoEarn.display}/min on video, ${card.audioEarn.display}/min on audio and ${card.chatEarn.display} per chat message.")
}

/** The level screen's body: the dashboard's tier card and KPIs, scrolling. */
@Composable
internal fun LevelRankingBody(padding: PaddingValues, state: ScreenModel<HostDashboard>) {
    ScreenContent(state) { dashboard ->
        Column(Modifier.verticalScroll(rememberScrollState()).padding(padding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            HostDashboardContent(dashboard)
        }
    }
}

private fun capitalizeType(type: String): String = type.lowercase().replaceFirstChar { it.uppercase() }

/** On leaving the post-call screen, the ended call is cleared from the call manager. */
internal fun DisposableEffectScope.callEndedEffect(): DisposableEffectResult = CallEndedDisposable()

/** The close button of the post-call screen. */
@Composable
internal fun CallEndedCloseAction(onDone: () -> Unit, palette: Palette) {
    IconButton(onClick = onDone) { Icon(Icons.Filled.Close, "Close", tint = palette.text) }
}

/**
 * Closes, sending the stars (when given) with the picked tags first: ActionDispatcher kind 10 hands
 * the selection (the stars, then the tags) to CallFeedbackTask and runs onDone.
 */
@Composable
internal fun CallEndedSubmitBar(state: ScreenModel<Call>, rating: MutableState<Int>, tags: List<String>, onDone: () -> Unit) {
    PrimaryButton(
        if (rating.value > 0) "Submit" else "Done",
        { if (rating.value == 0) onDone() else ActionDispatcher(state.model, onDone, mutableStateOf(listOf<Any>(rating.value) + tags), 10).invoke() },
    )
}

/** The call's summary, the star rating, the caller's tone and the report dialog. */
@Composable
internal fun CallEndedBody(
    padding: PaddingValues,
    state: ScreenModel<Call>,
    palette: Palette,
    rating: MutableState<Int>,
    tags: MutableList<String>,
    snack: SnackState,
    reportOpen: MutableState<Boolean>,
    onReport: (String, Int, List<String>) -> Unit,
) {
    ScreenContent(state) { call ->
        Column(Modifier.verticalScroll(rememberScrollState()).padding(padding), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            AppCard {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(call.peer.displayName, color = palette.text, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                    MutedText(
                        if (call.connectedAt == null) "Not answered"
                        else "${call.minutesBilled ?: 0} min billed" + (call.endReason?.let { " \u00b7 " + capitalizeType(it.replace('_', ' ')) } ?: ""),
                    )
                }
            }
            Text("Rate the caller", color = palette.text, fontWeight = FontWeight.SemiBold)
            Row {
                (1..5).forEach { star ->
                    Icon(
                        if (star <= rating.value) Icons.Filled.Star else Icons.Filled.StarBorder,
                        "$star stars",
                        Modifier.size(36.dp).clickable { rating.value = star },
                        tint = palette.gold,
                    )
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                toneOptions.forEach { tone ->
                    val selected = tone in tags
                    Text(
                        tone,
                        Modifier.clickable { if (selected) tags.remove(tone) else tags.add(tone) }
                            .background(if (selected) palette.accentSoft else palette.surfaceVariant)
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                        color = if (selected) palette.accentText else palette.text,
                        fontSize = 13.sp,
                    )
                }
            }
            TextButton(onClick = { reportOpen.value = true }) { Text("Report this caller", color = palette.bad) }
            if (reportOpen.value) {
                AlertDialog(
                    onDismissRequest = { reportOpen.value = false },
                    title = { Text("Report this caller?") },
                    text = { Text("The call ends up with our safety team, who review it.") },
                    confirmButton = {
                        TextButton(onClick = {
                            reportOpen.value = false
                            onReport(call.id, rating.value, tags.toList())
                        }) { Text("Report") }
                    },
                    dismissButton = { TextButton(onClick = { reportOpen.value = false }) { Text("Cancel") } },
                )
            }
        }
    }
}

/** Saves the days and the reminder switch (LambdaFactory kind 4: ScheduleSaveAction.save) once loaded; the schedule the server answers is kept. */
@Composable
internal fun ScheduleSaveBar(
    slots: SnapshotStateMap<Int, Pair<String, String>?>,
    snack: SnackState,
    state: ScreenModel<HostSchedule>,
    loaded: MutableState<Boolean>,
    reminders: MutableState<Boolean>,
) {
    val save = remember(snack, slots, state, reminders) { LambdaFactory(snack, slots, state.model, reminders, 4) }
    PrimaryButton("Save schedule", save, enabled = loaded.value, loading = snack.busy)
}

/**
 * The schedule's body, HostScreenLambda kind 7: the intro, then once loaded a row per day with its
 * times and the reminder switch (ScreenContentLambda kind 10), and the note on days off.
 */
@Composable
internal fun ScheduleEditor(
    padding: PaddingValues,
    reminders: MutableState<Boolean>,
    state: ScreenModel<HostSchedule>,
    days: List<String>,
    slots: SnapshotStateMap<Int, Pair<String, String>?>,
) {
    val body = remember(days, state, slots, reminders) { HostScreenLambda(days, state.model, slots, reminders, 7) }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(padding), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        body.invoke(Unit, currentComposer, 0)
    }
}

/**
 * The identity check's status card (DashboardSlotRenderer kind 6: the document, the server's
 * message or the state's note, the state), then the wait before another attempt while it runs.
 */
@Composable
internal fun kycScreen(status: KycStatus) {
    app.screens.DashboardSlotRenderer(6, status).render(Unit)
    val minutes = (status.retryAfter + 59) / 60
    if (minutes > 0) MutedText("You can try again in " + if (minutes >= 120) "${(minutes + 59) / 60} h." else "$minutes min.")
}

/** The loaded KYC status on its card (HostScreenContent kind 9), for lists over a model whose value is a KycStatus. */
internal val KycStatusContent: @Composable (Any?) -> Unit = { status -> KycStatusTokens.kycStatusContent(status, currentComposer, 0) }

/** True once the app container, and so the Api, is set up. */
internal val apiEnabled: Boolean get() = runCatching { AppContainer.ensureReady() }.isSuccess
