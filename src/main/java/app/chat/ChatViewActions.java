/*
 * Kind 0 restarts loading: it sets loading to TRUE, clears error and starts ConversationLoader
 * through I5.z_2.p. Any other kind scans getMessages() for the first ChatItem with a non-null
 * message. Only if one exists and typing holds TRUE does it start MessagesLoader for that message.
 */
package app.chat;

import com.valvofen.core.api.Message;

import java.util.Iterator;

/** Reloads the conversation or loads messages around the first real message. */
public final class ChatViewActions implements x5.a {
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
            I5.z_2.p(androidx.lifecycle.V_2.k(conversation), null, new ConversationLoader(conversation, null), 3);
            return k5.A_2.a;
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
    if (message != null && (Boolean)conversation.typing.getValue()) {
      I5.z_2.p(androidx.lifecycle.V_2.k(conversation), null, new MessagesLoader(message, conversation, null), 3);
    }
    return k5.A_2.a;
  }
}
