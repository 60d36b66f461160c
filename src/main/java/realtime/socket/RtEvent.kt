/*
 * An inbound realtime event: the event name and its first argument as text.
 */
package realtime.socket

data class RtEvent(val name: String, val data: String)
