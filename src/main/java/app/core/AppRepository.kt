/*
 * The app's repository: the signed-in user, the access check that can replace the UI with a
 * maintenance or suspended screen, and the lookup of a ringing call.
 */
package app.core

import access.AccessState
import app.network.apiCall
import app.upload.ApiException
import app.upload.MaintenanceState
import app.upload.SuspendedState
import app.upload.TokenStore
import com.valvofen.core.api.Call
import com.valvofen.core.api.Suspend
import com.valvofen.core.api.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.jsonPrimitive
import java.io.IOException

class AppRepository(private val tokens: TokenStore) {
    val user = MutableStateFlow<UserProfile?>(null)

    /** Why and until when the account is suspended, once the server said so. */
    val suspension = MutableStateFlow<Suspend?>(null)

    /** The call that rings for the host, once looked up. */
    val incomingCall = MutableStateFlow<Call?>(null)

    /**
     * Asks the server: maintenance first, then (signed in) the account. Null lets the app show
     * its normal UI; so does a server that cannot be reached.
     */
    suspend fun checkAccess(): AccessState? = try {
        val config = apiCall { it.getConfig() }
        when {
            config.maintenance != null -> MaintenanceState(config.maintenance.message)
            tokens.accessToken == null -> null
            else -> {
                user.value = apiCall { it.getMe() }
                null
            }
        }
    } catch (e: ApiException) {
        if (e.code != "ACCOUNT_SUSPENDED") throw e
        suspension.value = Suspend(
            until = e.details?.get("until")?.jsonPrimitive?.content,
            reason = e.message,
        )
        SuspendedState
    } catch (e: IOException) {
        null
    }

    /** Shows a call the host was alerted to in the app's call session while it still rings. */
    suspend fun handleIncomingCall(callId: String) {
        AppContainer.callManager().showIncomingCall(callId)
        incomingCall.value = AppContainer.callManager().stateFlow.value.call?.takeIf { it.id == callId }
    }
}
