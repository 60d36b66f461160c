/*
 * Requests the current notification preferences from the Api and returns the result unchanged.
 */
package app.chat

import com.valvofen.core.api.Api

/** Loads the notification preferences. */
class FetchNotificationPrefsCoroutine : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? {
        return api.getMeNotificationPrefs()
    }
}
