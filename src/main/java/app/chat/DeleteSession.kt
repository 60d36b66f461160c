/*
 * Api extension that passes the session's id to deleteMeSessionsBySessionId and returns nothing.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.Session

/** Revokes a single session. */
suspend fun Api.deleteSession(session: Session) {
    val sessionId = session.id
    deleteMeSessionsBySessionId(sessionId)
}
