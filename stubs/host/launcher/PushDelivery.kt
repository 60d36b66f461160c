/*
 * The device's part of Firebase Messaging for the launcher (the app's part is the
 * FirebaseMessagingService stand-in in stubs/lib): at the app's start it gives the install a push
 * token and hands it to the app's messaging service (the manifest's service for
 * com.google.firebase.MESSAGING_EVENT) through onNewToken; it delivers the messages the stub server
 * queued for that token (GET _fcm/<token>) to the service's onMessageReceived, as Firebase does;
 * and it taps a posted notification (its content intent reaches the activity it names). The
 * device allows the app's notifications.
 */
package launcher

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONArray
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.util.UUID

class PushDelivery(private val context: Context, private val baseUrl: String) {
    /** This install's push token. */
    val token = "fcm-" + UUID.randomUUID()

    private val service: FirebaseMessagingService by lazy {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        val name = context.packageManager.queryIntentServices(intent, 0).firstOrNull()?.serviceInfo?.name
            ?: error("No service for com.google.firebase.MESSAGING_EVENT in the app's manifest")
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(name) as Class<FirebaseMessagingService>).create().get()
    }

    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    /** The app's start: notifications allowed, the new token handed to the service. */
    fun start() {
        shadowOf(context.applicationContext as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onNewToken(token)
    }

    /** Delivers the messages queued for [token]; returns how many. */
    fun deliver(): Int {
        val queued = JSONArray(URI(baseUrl + "_fcm/" + token).toURL().readText())
        for (i in 0 until queued.length()) {
            val message = queued.getJSONObject(i)
            service.onMessageReceived(RemoteMessage(message.keys().asSequence().associateWith { message.getString(it) }))
        }
        return queued.length()
    }

    /** The posted notifications, as "title: text". */
    fun posted(): List<String> = notifications.allNotifications.map { describe(it) }

    /** The intent a tap on the latest notification showing [text] sends. */
    fun tap(text: String): Intent {
        val notification = notifications.allNotifications.lastOrNull { text in describe(it) }
            ?: throw AssertionError("No notification showing \"$text\"; posted: ${posted()}")
        val intent = notification.contentIntent ?: throw AssertionError("The notification \"$text\" has no content intent")
        return shadowOf(intent).savedIntent
    }

    private fun describe(n: Notification) =
        "${n.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}"
}
