/*
 * Api extension that calls postMeSessionsRevokeOthers once, with no arguments or result.
 */
package app.chat

import com.valvofen.core.api.Api

/** Revokes every other session of the account. */
suspend fun Api.revokeOtherSessions() {
    postMeSessionsRevokeOthers()
}
