/*
 * Saves changed notification preferences (PUT me/notification-prefs) and puts the server's copy
 * into the switches' view model; the suspend block a NotificationToggle hands to SnackState.show.
 */
package app.chat

import app.network.apiCall
import app.screens.BlockViewModel
import com.valvofen.core.api.NotificationPrefs

class NotificationPrefsSave(
    private val viewModel: BlockViewModel,
    private val prefs: NotificationPrefs,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.setSuccess(apiCall(PutNotificationPrefsCoroutine(prefs)))
    }
}
