/*
 * Deletes the given quick reply on the server, identified by its id.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.QuickReply

suspend fun DeleteQuickReplyCoroutine(
    api: Api,
    reply: QuickReply,
): Unit {
    api.deleteHostQuickRepliesByReplyId(reply.id)
}
