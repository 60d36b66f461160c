/*
 * Sends the captured preferences through the Api and returns the call's result, for use as a
 * request block.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.NotificationPrefs

/** Saves the notification preferences. */
class PutNotificationPrefsCoroutine(
    private val prefs: NotificationPrefs,
) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? {
        return api.putMeNotificationPrefs(prefs)
    }
}
