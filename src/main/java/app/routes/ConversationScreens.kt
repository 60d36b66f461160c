/*
 * The chat and call routes that had no screen of their own: the chats list (ScreenBuilder kind 1
 * as its lazy body), one conversation, the host's quick replies and the call screen; plus
 * ActionCallback, the conversation's report navigation.
 */
package app.routes

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material.icons.filled.EmojiEmotions
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.TextButton
import app.chat.ChatListContent
import app.chat.ChatViewActions
import app.chat.ComposeContentLambda
import app.chat.ConversationFetcher
import app.chat.PillContent
import app.chat.ScrollToLatestCoroutine
import app.chat.StickersLoader
import app.chat.TypingEmitter
import app.chat.loadHostQuickReplies
import app.screens.HostScreenLambda
import app.screens.rememberScreenModel
import com.valvofen.core.api.Sticker
import screens.ScreenContentLambda
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions.ActionContinuation
import app.call.CallPhase
import app.chat.CallScreens
import app.chat.SectionLambda
import app.chat.TimeTicker
import app.call.acceptCallCoroutine
import app.call.declineCallCoroutine
import androidx.compose.runtime.mutableLongStateOf
import app.chat.ChatItem
import app.chat.ConversationLoader
import app.chat.ConversationViewModel
import app.core.AppContainer
import app.core.CallRole
import app.navigation.ScreenBuilder
import app.network.apiCall
import app.screens.AccountScreenLambda
import app.screens.AppComponents
import app.screens.AppField
import app.screens.BlockViewModel
import app.screens.ConversationContent
import app.screens.DashboardSlotRenderer
import app.screens.LoadStateLists
import app.screens.ListRow
import app.screens.collectFlow
import app.screens.LocalPalette
import app.screens.MutedText
import app.screens.ScreenModel
import app.chat.SettingsContent
import app.host.HostProfileContent
import app.host.HostQuickRepliesFetcher
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import app.screens.PageOf
import app.screens.ScreenScaffold
import app.screens.SubScreen
import app.screens.TopBar
import app.screens.UserAvatarRow
import app.screens.rememberPagedModel
import app.screens.rememberSnackState
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.QuickReply
import com.valvofen.host.MainActivity
import kotlinx.coroutines.launch
import java.util.UUID

/** Navigation from a conversation: kind 4 opens the report screen for (peer id, peer name). */
class ActionCallback(private val kind: Int, private val navigator: NavController) : (Any?, Any?) -> Unit {
    override fun invoke(peerId: Any?, peerName: Any?) {
        when (kind) {
            // Same route shape as NavigationAction kind 5, without a call.
            else -> navigator.navigate("report/${peerId as String}/${Uri.encode(peerName as String)}?call=")
        }
    }
}

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
object ConversationScreens {
    /** The host's conversations, paged, filtered by the header chips; [onOpen] gets the tapped one's id. */
    @Composable
    fun Chats(onOpen: (Any?) -> Unit) {
        val filter = rememberSaveable { mutableStateOf("all") }
        val paged = rememberPagedModel<Conversation>("chats") { cursor ->
            apiCall { it.getConversations(filter.value.takeIf { f -> f != "all" }, cursor, null, null) }
                .let { PageOf(it.items, it.page.nextCursor) }
        }
        val listState = rememberLazyListState()
        LaunchedEffect(listState, paged.model) { collectFlow(listState, paged.model) }
        val body = remember(paged, filter, onOpen) { ScreenBuilder(paged.model, paged, filter, { c: Any? -> onOpen((c as? Conversation)?.id ?: c) }, 1) }
        AppComponents.ScreenScaffold("Chats") { padding ->
            LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = padding, content = body)
        }
    }

    /**
     * One conversation: the peer with their presence and the call pill, the menu (view profile,
     * report or block), the thread (ChatListContent kind 0: load earlier, the rows, "typing…"),
     * the report sheet of a long-pressed peer message (ScreenContentLambda kind 2), the approved
     * quick replies, the sticker grid and the text field (TypingEmitter); a blocked chat shows why
     * it can't be written to.
     */
    @Composable
    fun Chat(id: String, onBack: () -> Unit, onReport: (Any?, Any?) -> Unit) {
        val vm = viewModel(key = "chat:$id") { ConversationViewModel(id) }
        val conversation = vm.conversation.value
        val draft = rememberSaveable { mutableStateOf("") }
        val onDraft = remember(vm) { TypingEmitter(1000, vm, draft) }
        val selected = remember { mutableStateOf<Any?>(null) }
        // The report sheet's holder: null closed, true open, or the report's failure shown in it.
        val reportSheet = remember { mutableStateOf<Any?>(null) }
        val menu = remember { mutableStateOf(false) }
        val profile = remember { mutableStateOf(false) }
        val stickersOpen = remember { mutableStateOf(false) }
        val stickers = remember { mutableStateOf<Any?>(null) }
        val quickReplies = remember { mutableStateOf<List<QuickReply>>(emptyList()) }
        val call by AppContainer.callManager().stateFlow.collectAsState()
        val items = vm.items()
        val listState = rememberLazyListState()
        val send = { text: String?, sticker: Sticker? -> vm.sendMessage(ChatItem(UUID.randomUUID().toString(), null, text, sticker, true, pending = true)) }
        // A new latest message scrolls to it; earlier messages loaded above do not.
        LaunchedEffect(items.lastOrNull()?.key) { ScrollToLatestCoroutine(vm, listState)(this) }
        // Back from the report screen, the conversation is read again (a block closes it).
        LaunchedEffect(vm) { runCatching { vm.conversation.value = apiCall(ConversationFetcher(vm)) } }
        LaunchedEffect(Unit) {
            runCatching { quickReplies.value = apiCall { it.loadHostQuickReplies() }.filter { it.status == "APPROVED" } }
            runCatching { stickers.value = apiCall { StickersLoader().load(it) } }
        }
        // A long-pressed message of the peer opens the report sheet.
        LaunchedEffect(selected.value) { if ((selected.value as? ChatItem)?.let { !it.mine && it.message != null } == true) reportSheet.value = true }
        LaunchedEffect(reportSheet.value) { if (reportSheet.value == null) selected.value = null }
        val p = LocalPalette.current
        Column(Modifier.fillMaxSize().background(p.background)) {
            TopBar(
                conversation?.peer?.displayName ?: "",
                onBack,
                subtitle = (vm.peerPresence.value ?: vm.peerStatusState.value)?.lowercase()?.replaceFirstChar { it.uppercase() },
                actions = {
                    if (call.phase == CallPhase.INCOMING || call.phase == CallPhase.ACTIVE) {
                        Box(Modifier.background(p.accent, RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 4.dp)) {
                            PillContent(if (call.phase == CallPhase.INCOMING) 0 else 1, call)
                        }
                    }
                    if (conversation != null) {
                        Box {
                            IconButton(onClick = { menu.value = true }) { Icon(Icons.Filled.MoreVert, "More") }
                            DropdownMenu(menu.value, { menu.value = false }) {
                                HostScreenLambda(conversation, { _: Any? -> profile.value = true }, onReport, menu, 1).invoke(this, currentComposer, 0)
                            }
                        }
                    }
                },
            )
            Box(Modifier.weight(1f).fillMaxWidth()) {
                val error = vm.error.value
                if (vm.loading.value && items.isEmpty()) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                } else if (error != null && items.isEmpty()) {
                    AppComponents.LoadErrorState(error) { ChatViewActions(vm, 0).invoke() }
                } else if (conversation != null) {
                    val thread = remember(vm, conversation) { ChatListContent(vm, selected, conversation) }
                    LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = androidx.compose.foundation.layout.PaddingValues(vertical = 12.dp)) { thread(this) }
                }
            }
            val message = (selected.value as? ChatItem)?.message
            if (reportSheet.value != null && message != null) {
                ScreenContentLambda(vm, message, reportSheet, 2).invoke(null)
            } else if (conversation != null && !conversation.chatAvailable) {
                MutedText("You can't message ${conversation.peer.displayName} any more.", Modifier.padding(16.dp))
            } else {
                if (quickReplies.value.isNotEmpty()) {
                    FlowRow(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        quickReplies.value.forEach { reply -> SuggestionChip(onClick = { send(reply.text, null) }, label = { Text(reply.text) }) }
                    }
                }
                val list = stickers.value
                if (stickersOpen.value && list != null) {
                    Box(Modifier.padding(horizontal = 12.dp)) {
                        ComposeContentLambda(0) { sticker -> stickersOpen.value = false; send(null, sticker as Sticker) }.render(list)
                    }
                }
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { stickersOpen.value = !stickersOpen.value }) { Icon(Icons.Filled.EmojiEmotions, "Stickers") }
                    Box(Modifier.weight(1f)) { AppField(draft.value, { onDraft(it) }, "Message", maxLength = 1000) }
                    IconButton(
                        onClick = {
                            // An empty (or blank) text is not sent.
                            val text = draft.value.trim()
                            if (text.isNotEmpty()) {
                                send(text, null)
                                draft.value = ""
                            }
                        },
                    ) { ConversationContent(p, draft)() }
                }
            }
        }
        if (profile.value && conversation != null) {
            val peer = conversation.peer
            AlertDialog(
                onDismissRequest = { profile.value = false },
                confirmButton = { TextButton(onClick = { profile.value = false }) { Text("Close") } },
                title = { Text(peer.displayName) },
                text = {
                    Text(listOfNotNull(peer.rating?.let { "Rated $it" }, conversation.coinsSpentWithMe?.let { "$it coins spent with you" }).joinToString(" · "))
                },
            )
        }
    }

    /**
     * The host's quick replies: the list with its review hints, status badges and remove buttons
     * (SettingsContent kind 8), and the add field of 60 characters with its Add button
     * (HostProfileContent kind 1).
     */
    @Composable
    fun QuickReplies(onBack: () -> Unit) {
        val loader = rememberScreenModel<Any?>("quick-replies") { apiCall { HostQuickRepliesFetcher(it) } }
        val model = loader.model
        val draft = rememberSaveable { mutableStateOf("") }
        val runner = rememberSnackState()
        val add = remember(draft, runner, model) { HostProfileContent(draft, runner, model) }
        SubScreen("Quick replies", onBack, bottomBar = { Column(Modifier.padding(16.dp)) { add(Unit) } }) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                MutedText("Send these in a chat with one tap. New replies are reviewed before use.", Modifier.padding(vertical = 16.dp))
                SettingsContent(8, loader, runner)(null)
            }
        }
    }
}

/**
 * The call screen. While the call rings: the caller, what the host earns, the seconds the ring has
 * left (TimeTicker) and Answer (acceptCallCoroutine) / Decline (declineCallCoroutine). Once answered: the
 * call's own content (SectionLambda kind 0: CallStateContent's video or voice layout) with, over it,
 * what the host earns, the low-balance warning, the speaker toggle and the report. [onEnded] gets
 * the id of a call that ended (its summary); [onClose] runs when the call is dropped; [onReport]
 * reports the peer.
 */
@Composable
fun CallScreens.CallScreen(activity: MainActivity, onReport: () -> Unit, onClose: () -> Unit, onEnded: (String) -> Unit) {
    val manager = remember { AppContainer.callManager() }
    val state by manager.stateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val p = LocalPalette.current
    if (state.phase == CallPhase.INCOMING) {
        val ringLeft = remember { mutableLongStateOf(0L) }
        LaunchedEffect(state.ringExpiresAt) { TimeTicker(state, ringLeft) }
        Column(
            Modifier.fillMaxSize().background(p.background).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            UserAvatarRow(state.peerAvatar, state.peerName, 72f, if (state.video) "Incoming video call" else "Incoming voice call")
            state.rateLabel?.let { MutedText(it) }
            if (state.ringExpiresAt != null) MutedText("Rings for ${ringLeft.longValue}s more")
            state.error?.let { MutedText(it) }
            Box(Modifier.weight(1f))
            val callId = state.callId
            AppComponents.PrimaryButton("Answer", { if (callId != null) scope.launch { acceptCallCoroutine(manager, callId) } }, loading = state.busy)
            AppComponents.SecondaryButton("Decline", { if (callId != null) scope.launch { declineCallCoroutine(manager, callId) } }, Modifier.fillMaxWidth())
        }
    } else {
        // An ended call opens its summary; a dropped one (no id left) closes the screen.
        val content = remember(manager) {
            SectionLambda({ id: String? -> if (id != null) onEnded(id) else onClose() }, manager::toggleMute, manager::toggleCamera, manager::hangUp, 0)
        }
        Box(Modifier.fillMaxSize()) {
            content.invoke(currentComposer, 0)
            Column(
                Modifier.align(Alignment.Center).fillMaxWidth().padding(24.dp)
                    .background(p.background.copy(alpha = 0.85f), RoundedCornerShape(16.dp)).padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // What the host earns: the call's earning so far (DashboardSlotRenderer kind 1, white on an accent pill) once the server reports it, else the rate.
                val earned = state.earned
                if (earned != null) Box(Modifier.background(p.accent, RoundedCornerShape(50)).padding(horizontal = 12.dp, vertical = 4.dp)) { DashboardSlotRenderer(1, earned).render(Unit) }
                else state.rateLabel?.let { MutedText(it) }
                state.notice?.let { MutedText(it) }
                state.error?.let { MutedText(it) }
                CallScreens.LowBalanceWarning(state, CallRole.HOST) {}
                AppComponents.SecondaryButton(if (state.speakerOn) "Speaker off" else "Speaker on", { manager.toggleSpeaker() })
                AppComponents.SecondaryButton("Report & end", onReport)
            }
        }
    }
}
