/*
 * Requests account deletion, passing the given token as the confirmation token.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.DeleteRequest

internal suspend fun DeleteAccountCall(api: Api, token: String) =
  api.postMeDeleteRequest(DeleteRequest(stepUpToken = token))
