/*
 * Lists conversations for userId, passing the current filter first and null for the other two
 * arguments.
 */
package app.host

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api

fun ConversationsCall(userId: String, filter: MutableState<String>): suspend Api.() -> Any? = {
    // The state is read when the call runs, not when it is built.
    val value = filter.value
    getConversations(value, null, userId, null)
}
