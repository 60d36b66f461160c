/*
 * Posts a CallEnd with reason "hangup" for callId and returns the resulting Call.
 */
package app.call

import com.valvofen.core.api.Api
import com.valvofen.core.api.Call
import com.valvofen.core.api.CallEnd

suspend fun hangupAction(api: Api, callId: String): Call {
    return api.postCallsByCallIdEnd(CallEnd("hangup"), callId)
}
