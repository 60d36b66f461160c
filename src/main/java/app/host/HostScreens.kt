/*
 * Compose screens for a host: availability controls, the dashboard, tier progress, missed calls, a
 * post-call summary and a weekly schedule editor. Each screen loads its data with
 * rememberLoadState or rememberPagedState under a string key and passes that state down, so child
 * bodies can read or reload it. The dashboard stacks several refresh triggers on top of the first
 * load. Shared pieces such as the status card and status controls take plain values and callbacks,
 * so the caller owns every state change. shiftTime is a pure helper that moves an "HH:mm" time by
 * a number of minutes within one day.
 */
@file:JvmName("HostScreensKt")

package app.host

import android.os.Build
import app.chat.ScreenContent
import app.screens.ConversationContent
import app.support.DispatchingFunction
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.chat.CallPermissionContent
import app.screens.AppCard
import app.screens.AppComponents
import app.screens.AppSwitch
import app.screens.AppIcon
import app.screens.LocalPalette
import app.screens.MutedText
import app.network.apiCall
import app.screens.OnLifecycleEvent
import com.valvofen.core.api.HostSchedule
import app.screens.OutlinedActionButton
import app.screens.ScreenContent
import app.screens.ScreenScaffold
import app.screens.SectionTitle
import app.screens.SettingRow
import app.screens.SoftButton
import app.screens.TopBar
import app.screens.collectFlow
import app.screens.rememberPagedModel
import app.screens.rememberScreenModel
import app.screens.rememberSnackState
import com.valvofen.core.api.HostDashboard
import com.valvofen.core.api.HostStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Five tone labels in a fixed display order.
 */
@JvmField
val toneOptions =
    listOf("Respectful", "Fun", "Quiet", "Pushy", "Inappropriate")

/**
 * Every mode change goes through onToggle with the full audio (calls), video and chat triple, so the
 * caller always gets a complete mode set rather than a single flag.
 */
@Composable
fun statusControls(
    status: HostStatus,
    online: Boolean,
    onToggle: (Boolean, Boolean, Boolean) -> Unit,
    onSetStatus: (String, Long?) -> Unit,
) {
    Column(
        Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text("Availability", style = MaterialTheme.typography.titleMedium)
        // Each switch (StatusToggleContent: 1 video, 0 audio calls, 2 chat) gets !online as its
        // third argument, so how the switches behave follows whether the host is online. The
        // toggled switch supplies the new value and the other two keep their current values,
        // sent to onToggle as (calls, video, chat).
        AppComponents.SettingRow(
            "Video calls",
            if (status.accepts.video) "On" else "Off",
            { AppComponents.AppIcon(Icons.Filled.Videocam) },
            { StatusToggleContent(status, onToggle, online, 1).invoke(currentComposer, 0) },
        )
        AppComponents.SettingRow(
            "Audio calls",
            "Camera off \u00b7 60% of the video rate",
            { AppComponents.AppIcon(Icons.Filled.Call) },
            { StatusToggleContent(status, onToggle, online, 0).invoke(currentComposer, 0) },
        )
        AppComponents.SettingRow(
            "Chat",
            "Reply to messages and earn per message",
            { AppComponents.AppIcon(Icons.Filled.Chat) },
            { StatusToggleContent(status, onToggle, online, 2).invoke(currentComposer, 0) },
        )
        Row(
            Modifier.padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Box(Modifier.weight(1f)) {
                // The break button sends the status "PAUSED" with 15 as its number, matching its
                // label. Going offline sends "OFFLINE" with null because it has no duration.
                AppComponents.SoftButton(
                    "Break 15 min",
                    HostStatusSetter(onSetStatus, 0) as () -> Unit,
                    icon = Icons.Filled.Pause,
                )
            }
            Box(Modifier.weight(1f)) {
                AppComponents.OutlinedActionButton(
                    "Go offline",
                    HostStatusSetter(onSetStatus, 1) as () -> Unit,
                    icon = Icons.Filled.PowerSettingsNew,
                )
            }
        }
    }
}

/**
 * The dashboard has four refresh paths: the first load, a reload on every resume, event-driven
 * refresh and polling. Both LaunchedEffect(Unit) blocks start once and are cancelled when the
 * screen leaves composition.
 */
@Composable
fun dashboardScreen(onNav: (String) -> Unit) {
    val state = rememberScreenModel("dashboard") { apiCall { it.loadHostDashboard() } }
    LifecycleResumeEffect(Unit, effects = ResumeEffectCallback(state.model, 0))
    // The host's status (host.status) and a new ledger entry (earnings.updated) reload it.
    LaunchedEffect(Unit) { refreshHostProfile(state.model) }
    LaunchedEffect(Unit) { refreshHost(state.model) }
    LaunchedEffect(Unit) { pollDashboard(state) }
    val sheetOpen = remember { mutableStateOf(false) }
    val snack = rememberSnackState()
    val palette = LocalPalette.current
    // This effect is keyed on the current load result, so updateOnlineStatus runs again each time
    // a reload produces a new value.
    LaunchedEffect(state.state) { state.model.updateOnlineStatus() }

    Column(
        Modifier
            .fillMaxSize()
            .background(palette.background),
    ) {
        CallAlertPermissionBanner()
        ScreenContent(state) { dashboard ->
            DashboardBody(dashboard, snack, onNav, state, palette, sheetOpen)
        }
    }
}

/**
 * The banner exists only on API 34 (Android 14) and above; older devices return before any state
 * is created. granted starts as true, so nothing flashes before the first check.
 */
@Composable
fun CallAlertPermissionBanner() {
    if (Build.VERSION.SDK_INT < 34) return

    val context = LocalContext.current
    val granted = remember { mutableStateOf(true) }

    // The permission is checked again on every resume, so the banner disappears after the user
    // grants it in system settings and comes back.
    OnLifecycleEvent { if (it == Lifecycle.Event.ON_RESUME) granted.value = hasCallAlertPermission(context) }

    // nothing to show while the permission is granted
    if (granted.value) return

    Box(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        AppComponents.AppCard { Column { CallPermissionContent(3, context) } }
    }
}

@Composable
fun LabeledValue(title: String, value: String) {
    Column {
        MutedText(title, fontSize = 12.sp)
        Text(value, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Each row is a Triple of icon, label and a Pair of display text and whether the threshold is met.
 * The icon badge (ConversationContent kind 6) and the mark (ScreenContent kind 7) both read that Pair.
 */
@Composable
fun HostDashboardContent(dashboard: HostDashboard) {
    val kpis = dashboard.kpis
    val palette = LocalPalette.current

    AppComponents.AppCard(color = palette.accentSoft) { TierSummary(dashboard) }

    AppComponents.SectionTitle("What moves you up")

    // The thresholds are rating 4.7, answer rate 90, online hours 60.0 and chat reply rate 80,
    // each compared with >=. A rating of 4.66 shows as "You: 4.7" through %.1f but still counts as
    // not met, because the raw value is compared.
    val rows =
        listOf(
            Triple(
                Icons.Filled.Star,
                "Rating 4.7+",
                Pair(String.format("You: %.1f", kpis.rating), kpis.rating >= 4.7),
            ),
            Triple(
                Icons.Filled.Call,
                "Answer rate 90%+",
                Pair("You: " + kpis.answerRatePct + "%", kpis.answerRatePct >= 90L),
            ),
            Triple(
                Icons.Filled.Schedule,
                "Online hours",
                Pair(String.format("You: %.0f h this period", kpis.onlineHours), kpis.onlineHours >= 60.0),
            ),
            Triple(
                Icons.Filled.Chat,
                "Chat reply rate 80%+",
                Pair("You: " + kpis.chatReplyRatePct + "%", kpis.chatReplyRatePct >= 80L),
            ),
        )

    Column {
        for ((icon, name, progress) in rows) {
            AppComponents.SettingRow(
                name,
                progress.first,
                { ConversationContent(icon, 6, progress).invoke() },
                { ScreenContent(7, progress) },
            )
        }
    }

    MutedText(
        "Tiers are reviewed by the platform. You can request a rate review from the Rate card screen.",
        fontSize = 12.5.sp,
    )
}

/**
 * This screen uses the same "dashboard" key and fetch as dashboardScreen, but it has no resume,
 * event or poll refresh.
 */
@Composable
fun LevelRankingScreen(onBack: () -> Unit) {
    val state = rememberScreenModel("dashboard") { apiCall { it.loadHostDashboard() } }
    AppComponents.ScreenScaffold("Level & ranking", onBack) { padding ->
        LevelRankingBody(padding, state)
    }
}

@Composable
fun MissedCallsScreen(onBack: () -> Unit) {
    // The paged state calls loadMissedCallList with a cursor for each page. DispatchingFunction
    // kind 11 adds the note, those pages and the footer as items inside the LazyColumn.
    val paged = rememberPagedModel("missed") { cursor -> loadMissedCallList("all", cursor) }
    // Near the end of the list the next page is asked for.
    val listState = rememberLazyListState()
    LaunchedEffect(listState, paged.model) { collectFlow(listState, paged.model) }
    val palette = LocalPalette.current

    Column(
        Modifier
            .fillMaxSize()
            .background(palette.background),
    ) {
        TopBar("Missed calls", onBack)
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            DispatchingFunction(11, paged.model).invoke(this)
        }
    }
}

@Composable
fun CallEndedScreen(
    callId: String,
    onDone: () -> Unit,
    onReport: (String, Int, List<String>) -> Unit,
) {
    // The load key includes callId, so each call gets its own load state.
    val state = rememberScreenModel("call:" + callId) { app.network.apiCall { with(CallsByCallIdFetch(callId)) { it() } } }
    // rating starts at 0. rememberSaveable keeps the rating and the report-dialog flag across
    // configuration changes, so a half-finished rating survives rotation.
    val rating = rememberSaveable { mutableStateOf(0) }
    val reportOpen = rememberSaveable { mutableStateOf(false) }
    // The caller's tone tags picked in the body, sent with the rating.
    val tags = remember { mutableStateListOf<String>() }
    val snack = rememberSnackState()

    // callEndedEffect runs once when the screen enters composition, and its dispose handler runs
    // when the screen leaves.
    DisposableEffect(Unit) { callEndedEffect() }

    val palette = LocalPalette.current

    AppComponents.ScreenScaffold(
        "Call ended",
        actions = { CallEndedCloseAction(onDone, palette) },
        bottomBar = { CallEndedSubmitBar(state, rating, tags, onDone) },
    ) { padding ->
        CallEndedBody(padding, state, palette, rating, tags, snack, reportOpen, onReport)
    }
}

@Composable
fun QuickAction(icon: ImageVector, label: String, onClick: () -> Unit) {
    // clip comes before clickable so the ripple follows the rounded corners. padding comes after
    // clickable so the padded area is part of the touch target.
    Column(
        Modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppComponents.AppIcon(icon)
        Text(label, fontSize = 12.sp)
    }
}

@Composable
fun ScheduleScreen(onBack: () -> Unit) {
    val state = rememberScreenModel("host-schedule") { apiCall(HostScheduleFetchCall()) as HostSchedule }
    val snack = rememberSnackState()
    // This list sets the display order of the week, Monday through Sunday.
    val days = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
    // slots holds each day's start and end by day number (1 Monday .. 7 Sunday), reminders the
    // reminder switch. loaded stays false until ScheduleLoader fills both from the loaded state.
    val slots = remember { mutableStateMapOf<Int, Pair<String, String>?>() }
    val reminders = remember { mutableStateOf(true) }
    val loaded = remember { mutableStateOf(false) }

    // This effect is keyed on the load result; ScheduleLoader fills the editor state from the
    // first schedule loaded only, so later loads (a save's answer) keep the edits on screen.
    LaunchedEffect(state.state, block = ScheduleLoader(state.model, loaded, slots, reminders, null) as suspend CoroutineScope.() -> Unit)

    AppComponents.ScreenScaffold(
        "Schedule",
        onBack,
        spacing = 6.dp,
        bottomBar = { ScheduleSaveBar(slots, snack, state, loaded, reminders) },
    ) { padding ->
        ScheduleEditor(padding, reminders, state, days, slots)
    }
}

@Composable
fun HostStatusContent(
    status: HostStatus,
    onStatusChange: (Boolean) -> Unit,
    onAction: () -> Unit,
) {
    val palette = LocalPalette.current
    // BUSY counts as online, and any status other than ONLINE, BUSY or PAUSED falls through to the
    // offline styling and the "You're offline" text.
    val online = status.status == "ONLINE" || status.status == "BUSY"
    val paused = status.status == "PAUSED"
    val background =
        if (online) {
            palette.okSoft
        } else if (paused) {
            palette.goldSoft
        } else {
            palette.surface
        }
    // Only the online state gets the fixed green border; paused and offline use the palette
    // border.
    val borderColor = if (online) Color(0xFFBFE6D1) else palette.line

    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(background)
            .border(1.dp, borderColor, RoundedCornerShape(16.dp))
            .clickable(onClick = onAction)
            .padding(18.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(14.dp)
                .clip(CircleShape)
                .background(
                    if (online) {
                        palette.ok
                    } else if (paused) {
                        palette.gold
                    } else {
                        palette.mutedText
                    },
                ),
        )

        Column(Modifier.weight(1f)) {
            Text(
                when (status.status) {
                    "ONLINE" -> "You're online"
                    "BUSY" -> "On a call"
                    "PAUSED" -> "On a break"
                    else -> "You're offline"
                },
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )

            // The enabled modes are joined with a middle dot. For example, video and chat on gives
            // "Video · chat".
            val modes =
                listOfNotNull(
                    if (status.accepts.video) "Video" else null,
                    if (status.accepts.calls) "audio" else null,
                    if (status.accepts.chat) "chat" else null,
                ).joinToString(" \u00b7 ")

            val subtitle =
                if (paused) {
                    // If pausedUntil does not parse, backAt is empty and the subtitle reads just
                    // "Back at ".
                    val backAt =
                        parseInstant(status.pausedUntil)
                            ?.atZone(appZone)
                            ?.format(clockFormatter) ?: ""
                    "Back at " + backAt
                } else if (online) {
                    // The seconds are split with integer division. For example, 5400 seconds gives
                    // 5400 / 3600 = 1 hour and 5400 % 3600 / 60 = 30, shown as "online 1 h 30 min
                    // today".
                    val seconds = status.onlineSecondsToday
                    modes + " \u00b7 online " + seconds / 3600 + " h " + seconds % 3600 / 60 + " min today"
                } else {
                    "Go online to receive calls"
                }
            MutedText(subtitle)
        }

        // The switch is checked when online and gets status != "BUSY" as its third argument. The
        // row's own click calls onAction, which is separate from onStatusChange.
        AppComponents.AppSwitch(online, onStatusChange, status.status != "BUSY")
    }
}

/**
 * The time must be "HH:mm" with numeric parts; without a colon parts[1] is missing, and a
 * non-numeric part throws from toInt.
 */
fun shiftTime(minutes: Int, time: String): String {
    val parts = time.split(":").map { it.toInt() }
    // clamped to 00:00..23:30
    val total = (parts[0] * 60 + parts[1] + minutes).coerceIn(0, 1410)
    // %02d pads both fields, so 9 hours and 5 minutes becomes "09:05".
    return String.format("%02d:%02d", total / 60, total % 60)
}
