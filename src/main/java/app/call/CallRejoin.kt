/*
 * Asks the API to rejoin the call with this id and returns the resulting call start data.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.CallStart

internal suspend fun Api.rejoinCall(
    callId: String,
): CallStart {
    return postCallsByCallIdRejoin(callId)
}
