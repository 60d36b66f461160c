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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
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
import app.screens.EarningsList
import app.screens.ListRow
import app.screens.LoadMoreEffect
import app.screens.LocalPalette
import app.screens.MutedText
import app.screens.PageOf
import app.screens.ScreenScaffold
import app.screens.SubScreen
import app.screens.TopBar
import app.screens.UserAvatarRow
import app.screens.rememberPagedModel
import app.screens.rememberSnackState
import com.valvofen.core.api.CallDecline
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.QuickReply
import com.valvofen.host.MainActivity
import kotlinx.coroutines.launch
import java.util.UUID

/** Navigation from a conversation: kind 4 opens the report screen for (peer id, peer name). */
class ActionCallback(private val kind: Int, private val navigator: NavController) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Same route shape as NavigationAction kind 5, without a call.
            else -> navigator.navigate("report/${p1 as String}/${Uri.encode(p2 as String)}?call=")
        }
    }
}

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
        LoadMoreEffect(listState, paged, 3)
        val body = remember(paged, filter, onOpen) { ScreenBuilder(paged.model, paged, filter, { c: Any? -> onOpen((c as? Conversation)?.id ?: c) }, 1) }
        AppComponents.ScreenScaffold("Chats") { padding ->
            LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = padding, content = body)
        }
    }

    /** One conversation: its messages, a text field to send, and Report on the peer. */
    @Composable
    fun Chat(id: String, onBack: () -> Unit, onReport: (Any?, Any?) -> Unit) {
        val vm = viewModel(key = "chat:$id") { ConversationViewModel(id) }
        val conversation = vm.conversation.value
        val draft = rememberSaveable { mutableStateOf("") }
        val items = vm.items()
        val listState = rememberLazyListState()
        LaunchedEffect(items.size) { if (items.isNotEmpty()) listState.scrollToItem(items.size - 1) }
        val p = LocalPalette.current
        Column(Modifier.fillMaxSize().background(p.background)) {
            TopBar(
                conversation?.peer?.displayName ?: "",
                onBack,
                subtitle = vm.peerPresence.value,
                actions = {
                    if (conversation != null) {
                        IconButton(onClick = { onReport(conversation.peer.id, conversation.peer.displayName) }) {
                            Icon(Icons.Filled.Flag, "Report")
                        }
                    }
                },
            )
            Box(Modifier.weight(1f).fillMaxWidth()) {
                val error = vm.error.value
                if (vm.loading.value && items.isEmpty()) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                } else if (error != null && items.isEmpty()) {
                    AppComponents.LoadErrorState(error) {
                        vm.error.value = null
                        vm.loading.value = true
                        vm.viewModelScope.launch { ConversationLoader(vm)(this) }
                    }
                } else {
                    LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = androidx.compose.foundation.layout.PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        items(items, key = { it.key }) { item -> MessageBubble(item) }
                    }
                }
            }
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) { AppField(draft.value, { draft.value = it }, "Message", maxLength = 1000) }
                IconButton(
                    onClick = {
                        val text = draft.value.trim()
                        if (text.isNotEmpty()) {
                            vm.sendMessage(ChatItem(UUID.randomUUID().toString(), null, text, null, true, pending = true))
                            draft.value = ""
                        }
                    },
                ) { Icon(Icons.AutoMirrored.Filled.Send, "Send") }
            }
        }
    }

    @Composable
    private fun MessageBubble(item: ChatItem) {
        val p = LocalPalette.current
        Row(Modifier.fillMaxWidth(), horizontalArrangement = if (item.mine) Arrangement.End else Arrangement.Start) {
            Column(
                Modifier.widthIn(max = 280.dp)
                    .background(if (item.mine) p.accentSoft else p.surface, RoundedCornerShape(14.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            ) {
                Text(item.text ?: if (item.sticker != null) "Sticker" else "", color = p.text, fontSize = 15.sp)
                val note = when {
                    item.blockedReason != null -> item.blockedReason
                    item.failed -> "Not sent"
                    item.pending -> "Sending…"
                    else -> null
                }
                if (note != null) Text(note, color = p.mutedText, fontSize = 11.sp)
            }
        }
    }

    /** The host's quick replies: add one (ActionContinuation kind 4), each row with its status and remove button. */
    @Composable
    fun QuickReplies(onBack: () -> Unit) {
        val model = viewModel(key = "quick-replies") { BlockViewModel { apiCall { it.getHostQuickReplies() } } }
        val draft = rememberSaveable { mutableStateOf("") }
        val runner = rememberSnackState()
        SubScreen(
            "Quick replies",
            onBack,
            bottomBar = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    AppField(draft.value, { draft.value = it }, "New quick reply", maxLength = 200)
                    AppComponents.PrimaryButton(
                        "Add",
                        { runner.show { ActionContinuation(4, model, draft)() } },
                        enabled = draft.value.isNotBlank(),
                        loading = runner.busy,
                    )
                }
            },
        ) {
            Column(Modifier.fillMaxSize()) {
                MutedText("Send these in a chat with one tap. New replies are reviewed before use.", Modifier.padding(16.dp))
                EarningsList.BlockedList(model) { reply ->
                    reply as QuickReply
                    // The trailing status badge and remove button are AccountScreenLambda kind 3.
                    ListRow(reply.text, trailing = { AccountScreenLambda(reply, runner, model, 3).invoke(currentComposer, 0) })
                }
            }
        }
    }
}

/**
 * The call screen: the peer, the phase and elapsed time, the low-balance warning, and the controls
 * (answer or decline while ringing, mute and hang up once connected). [onClose] runs when the call
 * is over; [onReport] reports the peer.
 */
@Composable
fun CallScreens.CallScreen(activity: MainActivity, onReport: () -> Unit, onClose: () -> Unit) {
    val manager = remember { AppContainer.callManager() }
    val state by manager.stateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val p = LocalPalette.current
    LaunchedEffect(state.phase) { if (state.phase == CallPhase.ENDED || state.phase == CallPhase.IDLE) onClose() }
    Column(
        Modifier.fillMaxSize().background(p.background).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        UserAvatarRow(state.peerAvatar, state.peerName, 72f, state.peerSubtitle)
        val elapsed = "%d:%02d".format(state.elapsedSeconds / 60, state.elapsedSeconds % 60)
        MutedText(if (state.phase == CallPhase.ACTIVE) elapsed else state.phase.name.lowercase().replaceFirstChar { it.uppercase() })
        state.notice?.let { MutedText(it) }
        state.error?.let { MutedText(it) }
        CallScreens.LowBalanceWarning(state, CallRole.HOST) {}
        Box(Modifier.weight(1f))
        if (state.phase == CallPhase.INCOMING) {
            val callId = state.callId
            AppComponents.PrimaryButton("Answer", {
                if (callId != null) scope.launch { runCatching { manager.handleIncomingCall(apiCall { it.postCallsByCallIdAccept(callId) }) } }
            }, loading = state.busy)
            AppComponents.SecondaryButton("Decline", {
                if (callId != null) scope.launch { runCatching { apiCall { it.postCallsByCallIdDecline(CallDecline(false), callId) } }; manager.reset() }
            }, Modifier.fillMaxWidth())
        } else {
            AppComponents.SecondaryButton(if (state.muted) "Unmute" else "Mute", { manager.toggleMute() }, Modifier.fillMaxWidth())
            AppComponents.SecondaryButton("Report & end", onReport, Modifier.fillMaxWidth())
            AppComponents.PrimaryButton("End call", { manager.hangUp() }, enabled = !state.isEnding)
        }
    }
}
