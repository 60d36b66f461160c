/*
 * Stand-in for androidx.core.app.NotificationManagerCompat (androidx.core, not served here): posts
 * through the platform's NotificationManager.
 */
package androidx.core.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

class NotificationManagerCompat private constructor(private val manager: NotificationManager) {
    fun notify(id: Int, notification: Notification) = manager.notify(id, notification)

    companion object {
        @JvmStatic
        fun from(context: Context) = NotificationManagerCompat(context.getSystemService(NotificationManager::class.java)!!)
    }
}
