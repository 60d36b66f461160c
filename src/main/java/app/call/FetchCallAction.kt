/*
 * Returns the Call that the api gives for callId, with no error handling here.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.Call

suspend fun fetchCallAction(api: Api, callId: String): Call {
    return api.getCallsByCallId(callId)
}
