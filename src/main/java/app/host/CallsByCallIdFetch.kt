/*
 * Binds a call ID so its calls can be fetched as an Api extension.
 */
package app.host

import com.valvofen.core.api.Api

class CallsByCallIdFetch(private val callId: String) {
    suspend operator fun Api.invoke() = getCallsByCallId(callId)
}
