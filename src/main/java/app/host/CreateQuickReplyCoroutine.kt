/*
 * Creates a quick reply from newOfferText's current value with surrounding whitespace trimmed. The
 * state is read but never cleared here.
 */
package app.host

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.QuickReply
import com.valvofen.core.api.QuickReplyCreate

suspend fun CreateQuickReplyCoroutine(
    api: Api,
    newOfferText: MutableState<String>,
): QuickReply {
    return api.postHostQuickReplies(
        QuickReplyCreate(newOfferText.value.trim()),
    )
}
