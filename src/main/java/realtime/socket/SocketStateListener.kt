/*
 * Socket.IO listener whose kind picks the reaction: 0 passes true to connectedState, 1 passes
 * false, and any other value logs the error and refreshes the token.
 */
package realtime.socket

import android.util.Log
import io.socket.emitter.Emitter

class SocketStateListener(
  private val client: RealtimeClient,
  private val kind: Int,
) : Emitter.Listener {
  override fun call(vararg args: Any) {
    when (kind) {
      0 -> client.connectedState.value = true
      1 -> client.connectedState.value = false
      else -> {
        Log.w("Realtime", "connect error ${args.firstOrNull()}")
        // Stores an empty string when the session has no access token.
        client.authParams["token"] = client.session.accessToken ?: ""
      }
    }
  }
}
