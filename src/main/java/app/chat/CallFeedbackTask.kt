/*
 * Sends the tone tags picked after a call as that call's feedback; launched on the app scope so
 * it outlives the screen that closes right after.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.network.apiCall
import com.valvofen.core.api.Call
import com.valvofen.core.api.CallRating
import kotlinx.coroutines.CoroutineScope

/** Posts [selection]'s tags for [call]; no stars are given here (0). */
class CallFeedbackTask(
    private val call: Call,
    private val selection: MutableState<*>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tags = (selection.value as List<*>).map { it.toString() }
        apiCall { it.postCallsByCallIdRating(CallRating(0, tags), call.id) }
    }
}
