/*
 * Kind 0 restarts loading: it sets loading to TRUE, clears error and starts ConversationLoader
 * through launch. Any other kind scans getMessages() for the first ChatItem with a non-null
 * message. Only if one exists and hasMore holds TRUE does it start MessagesLoader for that message.
 */
package app.chat;

import com.valvofen.core.api.Message;

import java.util.Iterator;

/** Reloads the conversation or loads messages around the first real message. */
public final class ChatViewActions implements kotlin.jvm.functions.Function0 {
  public final int kind;
  public final ConversationViewModel viewModel;

  public ChatViewActions(ConversationViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
        case 0: {
            ConversationViewModel conversation = this.viewModel;
            conversation.loading.setValue(Boolean.TRUE);
            conversation.error.setValue(null);
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(conversation), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConversationLoader(conversation));
            return kotlin.Unit.INSTANCE;
          }
    }
    Object found;
    ConversationViewModel conversation = this.viewModel;
    Iterator iterator = conversation.getMessages().iterator();
    // For example, for the items [an item with a null message, A, B] the loop stops at A. An empty
    // list, or one with no messages, leaves found null, and nothing is started.
    do {
      if (!iterator.hasNext()) {
        found = null;
        break;
      }
      found = iterator.next();
      if (((ChatItem)found).message != null) {
        break;
      }
    } while (true);
    ChatItem chatItem = (ChatItem)found;
    Message message = null;
    if (chatItem != null) {
      message = chatItem.message;
    }
    if (message != null && (Boolean)conversation.hasMore.getValue()) {
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(conversation), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MessagesLoader(message, conversation));
    }
    return kotlin.Unit.INSTANCE;
  }
}
