/*
 * Sends the rating picked after a call (its stars and tone tags) as that call's feedback; launched
 * on the app scope so it outlives the screen that closes right after.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.network.apiCall
import com.valvofen.core.api.Call
import com.valvofen.core.api.CallRating
import kotlinx.coroutines.CoroutineScope

/** Posts [selection]'s stars (its Int) and tags (its Strings) for [call]. */
class CallFeedbackTask(
    private val call: Call,
    private val selection: MutableState<*>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chosen = selection.value as List<*>
        val stars = chosen.filterIsInstance<Int>().firstOrNull() ?: 0
        apiCall { it.postCallsByCallIdRating(CallRating(stars.toLong(), chosen.filterIsInstance<String>()), call.id) }
    }
}
