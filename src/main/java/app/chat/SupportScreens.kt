/*
 * Compose screens for support tickets, safety reports, blocked users, signed-in devices,
 * notifications, legal pages and full-screen account states. Data screens get their content from a
 * loader built by rememberScreenModel or a pager from rememberPagedModel, each identified by a
 * string key, and fetch through the Api pieces (apiCall). Writes go through a snack state. A button is usually
 * disabled while snack.busy and calls snack.launch with the work. On success it reloads the loader
 * or pager, or hands control back through a callback. ChatBubble, StatusBadge, LegalHtml and
 * cssColor are shared between screens. For example, LegalPageScreen renders pages with LegalHtml
 * and handles its slug links by changing which page it loads.
 */
@file:JvmName("SupportScreens")

package app.chat

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.DoneAll
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.screens.AppCard
import app.screens.AppField
import app.screens.HostScreenLambda
import app.screens.LocalPalette
import app.screens.ListRow
import app.screens.collectFlow
import app.screens.ContentSuccess
import app.screens.Pill
import app.screens.PrimaryButton
import app.screens.ScreenContent
import app.screens.StatusScreen
import app.screens.StatusTone
import app.screens.SubScreen
import app.screens.TopBar
import app.screens.formatDate
import app.screens.capitalize
import app.screens.rememberPagedModel
import app.screens.rememberScreenModel
import app.screens.rememberSnackState
import app.network.apiCall
import app.ui.ItemsModel
import app.ui.Loader
import app.ui.SessionLogoutButton
import com.valvofen.core.api.Page
import com.valvofen.core.api.Ticket

/**
 * Category keys in the order the NewTicketScreen picker shows them. The chosen key is sent
 * unchanged to tickets.create; capitalize only formats it for display.
 */
val TicketCategories: List<String> = listOf(
    "call", "payment", "refund", "chat", "reel", "payout",
    "earnings", "kyc", "account", "technical", "safety", "other",
)

@Composable
fun BlockedUsersScreen(onBack: () -> Unit) {
    // The lambda is the fetch this loader runs under the key "blocks". The list is reloaded only
    // when an unblock succeeds, so a failed unblock leaves it as it was.
    val loader = rememberScreenModel(key = "blocks") { apiCall { blocksFetchCoroutine(it) }.blocks }
    val snack = rememberSnackState()
    SubScreen(title = "Blocked users", onBack = onBack) {
        ScreenContent(loader) { users ->
            LazyColumn(contentPadding = PaddingValues(vertical = 8.dp)) {
                // Rows are keyed by user id, so each row keeps its identity when the list is
                // reloaded. Every Unblock button reads the same snack.busy, so one pending unblock
                // disables the buttons on all rows until it finishes.
                items(users, key = { it.id }) { u ->
                    ListRow(
                        title = u.displayName,
                        trailing = {
                            TextButton(
                                enabled = !snack.busy,
                                onClick = {
                                    snack.launch(
                                        work = { apiCall(unblockCall(u)) },
                                        onSuccess = { loader.reload() },
                                    )
                                },
                            ) { Text("Unblock") }
                        },
                    )
                }
            }
        }
    }
}

@Composable
fun ChatBubble(text: String, mine: Boolean, meta: String? = null, tone: StatusTone? = null) {
    val p = LocalPalette.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
    ) {
        // Gold tone is checked before the sender, so a gold message gets goldSoft on either side.
        // Any other tone falls through to the sender colours.
        val bubbleColor = when {
            tone == StatusTone.Gold -> p.goldSoft
            mine -> p.accent
            else -> p.surfaceVariant
        }
        // The corner nearest the sender is squared off
        val shape = if (mine) {
            // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart in that order, so
            // the 4.dp corner is bottom-end here and bottom-start in the other branch.
            RoundedCornerShape(18.dp, 18.dp, 4.dp, 18.dp)
        } else {
            RoundedCornerShape(18.dp, 18.dp, 18.dp, 4.dp)
        }
        // The text uses onAccent only for an own message with no tone. Any non-null tone switches
        // it to p.text, including a tone that leaves the bubble colour unchanged. Width is capped
        // at 290.dp so long messages wrap instead of spanning the row.
        Text(
            text,
            modifier = Modifier
                .widthIn(max = 290.dp)
                .clip(shape)
                .background(bubbleColor)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            color = if (mine && tone == null) p.onAccent else p.text,
            fontSize = 14.5.sp,
            lineHeight = 20.sp,
        )
        // meta sits under the bubble on the same side, because the column alignment applies to it
        // too. A null meta draws nothing, but an empty string still adds an empty padded line.
        if (meta != null) {
            Text(
                meta,
                modifier = Modifier.padding(top = 3.dp),
                color = p.mutedText,
                fontSize = 11.sp,
            )
        }
    }
}

@Composable
fun DevicesScreen(onBack: () -> Unit) {
    // The list is keyed "sessions". The bottom bar button revokes the other sessions and reloads
    // this list only on success.
    val loader = rememberScreenModel(key = "sessions") { apiCall { it.loadMeSessions() } }
    val snack = rememberSnackState()
    SubScreen(
        title = "Devices",
        onBack = onBack,
        bottomBar = {
            PrimaryButton(
                text = "Sign out other devices",
                enabled = !snack.busy,
                onClick = {
                    snack.launch(
                        work = { apiCall { it.revokeOtherSessions() } },
                        onSuccess = { loader.reload() },
                    )
                },
            )
        },
    ) {
        // SettingsContent kind 4: the loader's sessions as kind 3 rows (device, last active, place).
        Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            SettingsContent(4, loader as Loader, snack)(null)
        }
    }
}

@Composable
fun UpdateRequiredScreen() {
    val context = LocalContext.current
    // The only action opens a market: details URI built from context.packageName, so it always
    // targets the running package rather than a fixed id.
    StatusScreen(
        icon = Icons.Outlined.SystemUpdate,
        tone = StatusTone.Acc,
        title = "Update required",
        message = "Update the Host app to keep receiving calls. Your earnings are safe.",
        actions = {
            PrimaryButton(
                text = "Update",
                onClick = {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)),
                    )
                },
            )
        },
    )
}

@Composable
fun LegalHtml(
    html: String,
    modifier: Modifier = Modifier.fillMaxSize(),
    onNavigate: ((String) -> Unit)? = null,
) {
    val p = LocalPalette.current
    val context = LocalContext.current
    // Theme colours are converted to CSS hex on each composition, so the page follows the current
    // ChatTheme palette. cssColor drops alpha, so translucent theme colours become fully opaque
    // here.
    val text = cssColor(p.text)
    val background = cssColor(p.background)
    val link = cssColor(p.accentText)
    val border = cssColor(p.line)
    // Only body, links, headings, tables and cells are styled; every other element keeps the
    // WebView defaults.
    val css = "body{font-family:sans-serif;font-size:15px;line-height:1.6;color:$text;background:$background" +
        ";padding:4px 20px 24px}a{color:$link}h1,h2,h3{line-height:1.25}table{border-collapse:collapse;width:100%}" +
        "td,th{border:1px solid $border;padding:6px;text-align:left;vertical-align:top}"
    // Links to other legal pages stay in the app; the captured group is the page slug
    val legalLink = Regex("/legal/([a-z-]+)/?$")
    // factory runs once per view (ChatListContent kind 1: JavaScript off, DeepLinkWebViewClient,
    // which hands a legal slug to onNavigate and opens any other link outside), so the client keeps
    // the onNavigate and context captured at creation. update wraps html in a full document with a null base URL and reloads the
    // WebView each time it runs.
    AndroidView(
        factory = { ChatListContent(legalLink, onNavigate ?: {}, context, 1)(it) as WebView },
        modifier = modifier,
        update = {
            it.loadDataWithBaseURL(
                null,
                "<html><head><style>$css</style></head><body>$html</body></html>",
                "text/html",
                "utf-8",
                null,
            )
        },
    )
}

/** CSS hex notation (#RRGGBB) of a colour, alpha dropped. */
fun cssColor(color: Color): String =
    String.format("#%06X", (color.value shr 32).toInt() and 0xFFFFFF)

@Composable
fun MaintenanceScreen(message: String, onRetry: () -> Unit) {
    // A blank message, including one that is only whitespace, falls back to the default text.
    val text = if (message.isBlank()) "Scheduled maintenance. Your coins and chats are safe." else message
    StatusScreen(
        icon = Icons.Filled.Build,
        tone = StatusTone.Gold,
        title = "We'll be right back",
        message = text,
        actions = {
            PrimaryButton(text = "Try again", onClick = onRetry)
        },
    )
}

@Composable
fun NewTicketScreen(
    onBack: () -> Unit,
    onCreated: (String) -> Unit,
    category: String,
    relatedId: String?,
    initialMessage: String = "",
) {
    // The picker starts at the category parameter, and rememberSaveable keeps the user's pick
    // across recreation while ignoring later changes to category. A category that is not in
    // TicketCategories is still submitted, but no chip shows as selected.
    var selected by rememberSaveable { mutableStateOf(category) }
    val subjectState = rememberSaveable { mutableStateOf("") }
    var subject by subjectState
    val messageState = rememberSaveable { mutableStateOf(initialMessage) }
    var message by messageState
    // Attachments use plain remember, so unlike the text fields they are not restored after the
    // activity is recreated.
    val attachments = remember { mutableStateListOf<Uri>() }
    val context = LocalContext.current
    val snack = rememberSnackState()
    // The picked URIs are appended without de-duplication. Picking again adds to the list, and
    // picking the same image twice keeps both entries; an empty result adds nothing.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        attachments.addAll(uris)
    }
    // SubmitButtonContent: Submit needs a message of 10 characters (the form's second and third
    // holders); TicketAttachmentUploader compresses and uploads the pictures, then
    // CreateTicketRequest opens the ticket in the chosen category, and its id goes to onCreated.
    SubScreen(
        title = "New ticket",
        onBack = onBack,
        bottomBar = {
            Column {
                with(SubmitButtonContent(subjectState, messageState, messageState, attachments, context, snack, selected, onCreated)) { render() }
            }
        },
    ) {
        val p = LocalPalette.current
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The LazyRow can sit inside the vertically scrolled Column because it scrolls on the
            // other axis. The selected chip uses the link colour and the others are muted.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(TicketCategories) { c ->
                    TextButton(onClick = { selected = c }) {
                        Text(capitalize(c), color = if (selected == c) p.accentText else p.mutedText)
                    }
                }
            }
            // relatedId is shown as received (CreateTicketRequest sends no call id); when it is
            // null this line is hidden.
            if (relatedId != null) {
                Text("Related to $relatedId", color = p.mutedText)
            }
            AppField(value = subject, onValueChange = { subject = it }, label = "Subject")
            AppField(value = message, onValueChange = { message = it }, label = "Message")
            // The count in the label updates as pictures are added, because attachments is a
            // snapshot state list.
            TextButton(onClick = { launcher.launch("image/*") }) {
                Text("Attach screenshots (${attachments.size})")
            }
        }
    }
}

@Composable
fun NotificationsScreen(onBack: () -> Unit, onOpenLink: (String) -> Unit) {
    // Each fetch receives the cursor the pager supplies, and the list renders whatever is in
    // pager.items.
    val pager = rememberPagedModel(key = "notifications") { cursor -> NotificationsLoader()(cursor ?: "") }
    val snack = rememberSnackState()
    val listState = rememberLazyListState()
    LaunchedEffect(listState, pager.model) { collectFlow(listState, pager.model) }
    val p = LocalPalette.current
    Column(Modifier.fillMaxSize().background(p.background)) {
        // Unlike the other action buttons, this one is not disabled while snack.busy. A successful
        // call reloads the pager.
        TopBar(
            title = "Notifications",
            onBack = onBack,
            actions = {
                IconButton(
                    onClick = {
                        snack.launch(work = DeferredLoad(0, pager.model))
                    },
                ) { Icon(Icons.Outlined.DoneAll, contentDescription = "Mark all read") }
            },
        )
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(horizontal = 20.dp),
        ) {
            // A tap does nothing when the notification has no link; otherwise the raw link string
            // goes to onOpenLink.
            items(pager.items, key = { it.id }) { n ->
                ListRow(
                    title = n.title,
                    subtitle = n.body,
                    trailing = { NotificationBadgeContent(1, n).invoke(currentComposer, 0) },
                    onClick = { n.link?.let(onOpenLink) },
                )
            }
            item(content = EmptyStateItem(pager.model, 0))
        }
    }
}

@Composable
fun LegalPageScreen(slug: String, onBack: () -> Unit) {
    // current starts at slug and is replaced when LegalHtml reports a legal link. That changes the
    // key "page:$current", and the lambda fetches the new page. Back leaves the screen instead of
    // returning to the previous page.
    val currentState = rememberSaveable { mutableStateOf(slug) }
    var current by currentState
    val loader = rememberScreenModel(key = "page:$current", DataRefresher(0, currentState) as suspend () -> Page)
    val p = LocalPalette.current
    Column(Modifier.fillMaxSize().background(p.background)) {
        // Title and subtitle come only from a Success state. While loading or after an error, the
        // title is empty and the subtitle is hidden.
        val page = (loader.state as? ContentSuccess)?.value as? Page
        TopBar(
            title = page?.title ?: "",
            onBack = onBack,
            subtitle = page?.let { "Version ${it.version} · Updated ${formatDate(it.updatedAt)}" },
        )
        Box(Modifier.weight(1f)) {
            ScreenContent(loader) { loaded ->
                LegalHtml(loaded.html, onNavigate = { current = it })
            }
        }
    }
}

@Composable
fun ReportScreen(
    userId: String,
    name: String,
    onBack: () -> Unit,
    onDone: () -> Unit,
    source: String,
    blockUser: Boolean = true,
) {
    // Only reason (a key of ReportOptions.reportCategories) is required to submit; details may
    // stay empty, and "Also block" starts at blockUser. HostScreenLambda kind 2 draws the form.
    val reason = rememberSaveable { mutableStateOf<String?>(null) }
    val details = rememberSaveable { mutableStateOf("") }
    val alsoBlock = rememberSaveable { mutableStateOf(blockUser) }
    val snack = rememberSnackState()
    // The bar is FormContent kind 0: its "Submit report" runs FormSubmitAction kind 1, whose
    // ReportAndBlockFlow reports userId with the reason, details and source (the call, if any),
    // then blocks when "Also block" is ticked; onDone runs only after the report succeeds.
    SubScreen(
        title = "Report $name",
        onBack = onBack,
        bottomBar = {
            Column { with(FormContent(snack, userId, reason, details, source, alsoBlock, onDone)) { render() } }
        },
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            HostScreenLambda(2, reason, name, details, alsoBlock).invoke(this, currentComposer, 0)
        }
    }
}

@Composable
fun ReportSentScreen(onClose: () -> Unit) {
    StatusScreen(
        icon = Icons.Outlined.CheckCircle,
        tone = StatusTone.Ok,
        title = "Report received",
        message = "A safety specialist will review it within 24 hours. The person has been blocked for you.",
        actions = {
            PrimaryButton(text = "Done", onClick = onClose)
        },
    )
}

@Composable
fun SuspendedScreen(
    reason: String,
    until: String?,
    onAppeal: () -> Unit,
    onGuidelines: () -> Unit,
    onLogout: () -> Unit,
) {
    // A null until adds nothing. Otherwise a new line reading "Restricted until" plus the
    // formatted date is appended after the reason.
    val note = until?.let { "\nRestricted until ${formatDate(it)}." } ?: ""
    StatusScreen(
        icon = Icons.Outlined.Block,
        tone = StatusTone.Bad,
        title = "Account suspended",
        message = reason + note,
        extra = { Spacer(Modifier.height(8.dp)) },
        actions = {
            PrimaryButton(text = "Appeal", onClick = onAppeal)
            TextButton(onClick = onGuidelines) { Text("Community guidelines") }
            TextButton(onClick = onLogout) { Text("Log out") }
        },
    )
}

/** A card with [title] and [subtitle]; a pill in [tone] says "On" while [enabled], else "Off". */
@Composable
fun HelpCard(title: String, enabled: Boolean, subtitle: String, tone: StatusTone = StatusTone.Acc) {
    AppCard {
        ListRow(title, subtitle, trailing = { Pill(if (enabled) "On" else "Off", if (enabled) tone else StatusTone.Mut) })
    }
}

@Composable
fun StatusBadge(status: String) {
    // Statuses must match these upper-case strings exactly. Anything else, such as "CLOSED", is
    // shown through capitalize with the muted tone.
    when (status) {
        "OPEN" -> Pill("Open", StatusTone.Gold)
        "PENDING_USER" -> Pill("Awaiting you", StatusTone.Acc)
        "RESOLVED" -> Pill("Resolved", StatusTone.Ok)
        else -> Pill(capitalize(status), StatusTone.Mut)
    }
}

@Composable
fun TicketDetailScreen(id: String, onBack: () -> Unit) {
    // The key includes the ticket id, so each ticket gets its own loader.
    val loader = rememberScreenModel(key = "ticket:$id", TaskLauncher(id, 0) as suspend () -> Ticket)
    var reply by rememberSaveable { mutableStateOf("") }
    val snack = rememberSnackState()
    val p = LocalPalette.current
    Column(Modifier.fillMaxSize().background(p.background)) {
        // ticket is null until the loader succeeds, so the top bar shows "Ticket" with no subtitle
        // while loading.
        val ticket = (loader.state as? ContentSuccess)?.value as? Ticket
        TopBar(
            title = ticket?.number ?: "Ticket",
            onBack = onBack,
            subtitle = ticket?.subject,
        )
        Box(Modifier.weight(1f)) {
            ScreenContent(loader) { t ->
                LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Messages whose authorKind is "USER" are drawn as the user's own on the end
                    // side; every other author kind goes on the start side.
                    items(t.messages.orEmpty(), key = { it.id }) { m ->
                        ChatBubble(text = m.body, mine = m.authorKind == "USER", meta = m.createdAt.hhmm())
                    }
                }
            }
        }
        // closed is false while ticket is still null, so the reply field stays enabled before the
        // status is known.
        val closed = ticket?.status == "CLOSED"
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(p.surface)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.weight(1f)) {
                AppField(
                    value = reply,
                    onValueChange = { reply = it },
                    label = if (closed) "This ticket is closed" else "Reply",
                    placeholder = "Write a reply…",
                    maxLength = 2000,
                    enabled = !closed,
                )
            }
            // The reply text is cleared only on success, so a failed send keeps it for another
            // try. After clearing, the loader is reloaded.
            val canReply = reply.isNotBlank() && !snack.busy && !closed
            IconButton(
                enabled = canReply,
                onClick = {
                    snack.launch(
                        success = "Reply sent",
                        work = { sendTicketReply(id, mutableStateOf(reply)) },
                        onSuccess = {
                            reply = ""
                            loader.reload()
                        },
                    )
                },
            ) { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send") }
        }
    }
}

@Composable
fun SupportHomeScreen(
    onBack: () -> Unit,
    onNew: () -> Unit,
    onOpen: (String) -> Unit,
    onFaq: () -> Unit,
) {
    // Tickets are fetched page by page with the cursor the pager supplies, under the key
    // "tickets".
    val pager = rememberPagedModel(key = "tickets") { cursor -> TicketListLoader()(cursor ?: "") }
    // The tickets load again each time the screen is entered, so a new ticket or reply shows.
    LaunchedEffect(Unit) { pager.reload() }
    // Near the end of the list the next page is asked for, as on the notifications screen.
    val listState = rememberLazyListState()
    LaunchedEffect(listState, pager.model) { collectFlow(listState, pager.model) }
    val p = LocalPalette.current
    Column(Modifier.fillMaxSize().background(p.background)) {
        TopBar(
            title = "Support",
            onBack = onBack,
            actions = {
                IconButton(onClick = onNew) { Icon(Icons.Filled.Add, contentDescription = "New ticket") }
            },
        )
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // ChatListContent kind 2: the help-articles card, "Your tickets", a row per ticket (a
            // tap opens it) and the footer, "No tickets" once none came.
            ChatListContent(ItemsModel(pager.model), onFaq, { t: Any? -> onOpen((t as Ticket).id) }, 2)(this)
        }
    }
}

/**
 * Keeps the first 16 characters and swaps T for a space, so a "yyyy-MM-ddTHH:mm:ss" timestamp
 * becomes "yyyy-MM-dd HH:mm". Shorter strings are kept whole, with every T replaced.
 */
private fun String.hhmm(): String = take(16).replace("T", " ")
