/*
 * Keeps one conversation's chat state as observable values. Construction launches coroutines that
 * fill and maintain that state: a loader, realtime collectors, and a poller for when the socket is down.
 * Every change to the message list replaces the whole list through getMessages and setMessages.
 * Server messages are matched first by key and then by message id, so confirmed sends and repeated
 * deliveries never create duplicate rows.
 */
package app.chat

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.Message
import com.valvofen.core.api.Wallet
import com.valvofen.core.rt.ChatMessageEvent
import app.core.CallRole
import app.core.AppContainer
import app.network.apiCall
import app.call.RealtimeEventDecoder
import eventbus.NamedEventCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConversationViewModel(val conversationId: String) : ViewModel() {
  internal var lastReadAt = 0L
  internal var typingHintJob: Job? = null
  /**
   * This app's side of the chat: a message whose sender equals this role's value is mine, and
   * every other message is the peer's.
   */
  internal val ownRole = CallRole.HOST
  val conversation = mutableStateOf<Conversation?>(null)
  private val messages = mutableStateOf<List<ChatItem>>(emptyList())
  @JvmField val loading = mutableStateOf(true)
  @JvmField val error = mutableStateOf<String?>(null)
  @JvmField val hasMore = mutableStateOf(false)
  val peerTyping = mutableStateOf(false)
  val draft = mutableStateOf<String?>(null)
  val wallet = mutableStateOf<Wallet?>(null)
  @JvmField val showBalanceDialog = mutableStateOf(false)
  val peerPresence = mutableStateOf<String?>(null)
  val peerStatusState = mutableStateOf<String?>(null)
  /** When the last chat.typing went out, for TypingEmitter's 3-second spacing. */
  var lastTypingSentAt = 0L

  init {
    loading.value = true
    error.value = null
    viewModelScope.launch { ConversationLoader(this@ConversationViewModel)(this) }
    val realtimeClient = AppContainer.realtimeClient()
    viewModelScope.launch { collectChatMessages(realtimeClient, this@ConversationViewModel) }
    viewModelScope.launch { ChatAckCollector(realtimeClient, this@ConversationViewModel)(this) }
    viewModelScope.launch { ChatBlockedCollector(realtimeClient, this@ConversationViewModel)(this) }
    viewModelScope.launch { ChatTypingCollector(realtimeClient, this@ConversationViewModel)(this) }
    viewModelScope.launch { ChatReceiptCollector(realtimeClient, this@ConversationViewModel)(this) }
    viewModelScope.launch { PresenceUpdateCollector(realtimeClient, this@ConversationViewModel)(this) }
    viewModelScope.launch {
      realtimeClient.eventFlow.collect(NamedEventCollector(RealtimeEventDecoder(ChatEventHandler(this@ConversationViewModel, 6), realtimeClient, 13), 5, "chat.refund"))
    }
    viewModelScope.launch { with(OfflineMessagePoller(realtimeClient, this@ConversationViewModel)) { poll() } }
  }

  /**
   * The server message id becomes the item key, so later key lookups can match server-created
   * rows.
   */
  internal fun Message.toChatItem() =
    ChatItem(id, this, text, sticker, sender == ownRole.role)

  fun getMessages() = messages.value

  /** The rows of the thread, oldest first. */
  fun items(): List<ChatItem> = getMessages()

  internal fun setMessages(list: List<ChatItem>) { messages.value = list }

  /**
   * A key match means a local send was confirmed, so its message is replaced and its flags are
   * cleared. Otherwise a message whose id is already present is ignored, and any other message is
   * appended.
   */
  internal fun applyIncomingMessage(key: String, message: Message) {
    if (getMessages().any { it.key == key }) {
      setMessages(getMessages().map {
        if (it.key == key) it.copy(message = message, pending = false, failed = false) else it
      })
      conversation.value = conversation.value?.copy(unread = 0)
    } else if (getMessages().any { it.message?.id == message.id }) {
      return
    } else {
      setMessages(getMessages() + message.toChatItem())
    }
  }

  internal fun markBlocked(key: String, reason: String) {
    setMessages(getMessages().map {
      if (it.key == key) it.copy(pending = false, blockedReason = reason) else it
    })
  }

  /** A realtime chat.message: only messages of this conversation are added. */
  internal fun onIncomingMessage(event: ChatMessageEvent) {
    if (event.conversationId == conversationId) addMessage(event.message)
  }

  internal fun addMessage(message: Message) {
    // Deduplicates by server id, so a fetch and a realtime event can both deliver the same message
    // safely.
    if (getMessages().any { it.message?.id == message.id }) return
    setMessages(getMessages() + message.toChatItem())
    // The peer's message clears the typing hint and marks the newest peer message read.
    if (message.sender != ownRole.role) {
      peerTyping.value = false
      markLatestMessageRead()
    }
  }

  internal fun sendMessage(item: ChatItem) {
    // The item appears in the list at once, before the send job reports back.
    setMessages(getMessages() + item)
    viewModelScope.launch { submitMessage(item) }
  }

  /** Loads the page before the oldest loaded message, while the server says there is one. */
  fun loadEarlier() {
    ChatViewActions(this, 1).invoke()
  }

  internal fun markLatestMessageRead() {
    // Picks the newest peer row that has a server message, and launches nothing if there is none.
    getMessages().lastOrNull { it.message != null && !it.mine }?.message?.let { latest ->
      viewModelScope.launch { markReadUpTo(latest) }
    }
  }

  suspend fun fetchMessages() {
    // Failures are dropped silently. On success, messages are added oldest first by sentAt,
    // each passing through addMessage's duplicate check.
    runCatching { apiCall { fetchNewestMessages(it) } }
      .onSuccess { result ->
        result.items.sortedBy { it.sentAt }.forEach { addMessage(it) }
      }
  }
}
