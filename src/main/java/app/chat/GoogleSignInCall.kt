/*
 * Builds a Device record from the stored device id and the Build fields, then posts it together
 * with the token. Trimming the name means a MANUFACTURER of "Acme" with an empty MODEL gives
 * "Acme", not "Acme ".
 */
package app.chat

import android.os.Build
import app.core.AppContainer
import com.valvofen.core.api.Api
import com.valvofen.core.api.AuthResult
import com.valvofen.core.api.Device
import com.valvofen.core.api.GoogleSignIn

// Signs in with a Google ID token and describes this device to the server.
internal class GoogleSignInCall(
    private val idToken: String
) : suspend (Api) -> AuthResult {
    override suspend fun invoke(api: Api): AuthResult {
        AppContainer.ensureReady()
        val deviceInfo = AppContainer.deviceInfo()
        val device = Device(
            deviceInfo.deviceId,
            (Build.MANUFACTURER + " " + Build.MODEL).trim(),
            "Android " + Build.VERSION.RELEASE
        )
        return api.postAuthGoogle(GoogleSignIn(idToken, device = device))
    }
}
