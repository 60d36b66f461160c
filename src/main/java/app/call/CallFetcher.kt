/*
 * Fetches one call by its identifier and returns whatever getCallsByCallId yields.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.Call

internal suspend fun Api.fetchCall(
    callId: String,
): Call {
    return getCallsByCallId(callId)
}
