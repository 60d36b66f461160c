/*
 * Turns push messages into notifications. A message of kind call.incoming becomes a full-screen,
 * max-priority incoming-call alert keyed by its call id, unless that call is already the current
 * one in the app's call state. Any other message becomes a general notification when a title can
 * be found. Both paths return quietly without notification permission on API 33+, ensure channels
 * through CallIntents, and route taps through CallIntents.buildIntent. New push tokens are
 * registered on the container scope only while a user is signed in.
 */
package com.valvofen.core.push

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import app.core.AppContainer
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.launch
import notifications.CallIntents

/** Handles incoming push messages: incoming-call alerts and general notifications. */
class PushService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data

        if (data["kind"] == "call.incoming") {
            // init runs before the call manager is read, so the call-state lookup works even when the
            // process was started just for this message.
            AppContainer.init(this)
            // A call push without call_id is dropped entirely and never falls through to the
            // general path.
            val callId = data["call_id"] ?: return
            // Skip the alert when this call is already the current one.
            if (AppContainer.callManager().state.value.callId == callId) return
            // Missing fields fall back to caller "Someone" and type "VIDEO". A missing
            // earning_per_min stays null and is left out of the text.
            showIncomingCallAlert(callId, data["caller_name"] ?: "Someone", data["call_type"] ?: "VIDEO", data["earning_per_min"])
            return
        }
        // The notification payload's title wins over the data title, and with neither present
        // nothing is shown. The body falls back to an empty string.
        val title = message.notification?.title ?: data["title"] ?: return
        val body = message.notification?.body ?: data["body"].orEmpty()
        showMessageNotification(title, body, data["deep_link"])
    }

    private fun showIncomingCallAlert(callId: String, caller: String, type: String, earning: String?) {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return
        CallIntents.ensureChannels(this)
        // One PendingIntent, carrying only the call id, serves as both the tap action and the
        // full-screen intent.
        val fullScreen = CallIntents.buildIntent(this, mapOf("call_id" to callId))

        val notification = NotificationCompat.Builder(this, INCOMING_CHANNEL)
            // App notification icon resource.
            .setSmallIcon(2131230924)
            .setContentTitle("Incoming ${if (type == "AUDIO") "audio" else "video"} call")
            .setContentText("$caller${earning?.let { " · you earn $it/min" }.orEmpty()}")
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .setAutoCancel(true)
            .setTimeoutAfter(AppContainer.configLong(30L, "call.ring_timeout_seconds") * 1000)
            .setContentIntent(fullScreen)
            .setFullScreenIntent(fullScreen, true)
            .build()
        // The id is the call id's hash, so a repeated push for the same call replaces its alert
        // instead of stacking. Any failure from notify is swallowed.
        runCatching { NotificationManagerCompat.from(this).notify(callId.hashCode(), notification) }
    }

    private fun showMessageNotification(title: String, body: String, deepLink: String?) {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return
        CallIntents.ensureChannels(this)
        val notification = NotificationCompat.Builder(this, GENERAL_CHANNEL)
            // App notification icon resource.
            .setSmallIcon(2131230924)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(CallIntents.buildIntent(this, mapOf("deep_link" to (deepLink ?: ""))))
            .build()
        // The id is the hash of title plus body, so identical messages replace each other while
        // different ones stack. A null deep link was passed as an empty string, so the extra is
        // always present.
        runCatching { NotificationManagerCompat.from(this).notify((title + body).hashCode(), notification) }
    }

    override fun onNewToken(token: String) {
        AppContainer.init(this)
        // Without a signed-in user the token is neither sent nor kept here.
        if (AppContainer.tokenStore().accessToken == null) return
        // Registration runs as a coroutine on the container scope, so the network call does not
        // block this callback.
        AppContainer.appScope.launch { AppContainer.registerPushToken(token) }
    }

    private companion object {
        private const val INCOMING_CHANNEL = "incoming_calls"
        private const val GENERAL_CHANNEL = "general"
    }
}
