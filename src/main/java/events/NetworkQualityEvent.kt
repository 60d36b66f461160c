// Stores the device's network quality label ("excellent" to "down") in the call state, as the Agora handler reports it.
package events

import app.call.CallManager
import kotlinx.coroutines.flow.update

/** [kind] is the event's number among the engine events (2: network quality); [level] the label. */
class NetworkQualityEvent(
    private val manager: CallManager,
    val kind: Int,
    private val level: String,
) : () -> Unit {
    override fun invoke() {
        manager.state.update { it.copy(networkQuality = level) }
    }
}
