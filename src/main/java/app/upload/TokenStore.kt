/*
 * Keeps the signed-in session's tokens in the app's shared preferences.
 */
package app.upload

import android.content.Context
import android.content.SharedPreferences
import com.valvofen.core.api.Tokens

class TokenStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    val accessToken: String? get() = prefs.getString("access_token", null)

    /** The session's token (the access token), null when signed out. */
    val token: String? get() = accessToken

    fun saveTokens(tokens: Tokens) {
        prefs.edit()
            .putString("access_token", tokens.accessToken)
            .putString("refresh_token", tokens.refreshToken)
            .apply()
    }
}
