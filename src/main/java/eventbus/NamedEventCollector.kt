// Passes on to [downstream] only the realtime events with the given name.
package eventbus

import kotlinx.coroutines.flow.FlowCollector
import realtime.socket.RtEvent

/** [kind] is the filter's number (5: by name, the only one used here). */
class NamedEventCollector(
    private val downstream: FlowCollector<RtEvent>,
    val kind: Int,
    private val name: String,
) : FlowCollector<RtEvent> {
    override suspend fun emit(value: RtEvent) {
        if (value.name == name) downstream.emit(value)
    }
}
