/*
 * Presence watching over the realtime client: the key a user's presence is watched under and the
 * watcher that asks the server for that user's presence updates.
 */
package app.presence

import realtime.socket.RealtimeClient

/** The presence key of a user: the user's id. */
fun presenceKey(userId: String): String = userId

/** Subscribes to presence.update events for the users it is asked to watch. */
class PresenceWatcher(private val client: RealtimeClient) {
    fun watch(key: String) = client.subscribePresence(listOf(key))
}
