/*
 * Stand-in for androidx.core.app.NotificationCompat (androidx.core, not served here): the builder
 * and style the app uses, as a thin wrapper over android.app.Notification.Builder.
 */
package androidx.core.app

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

object NotificationCompat {
    const val CATEGORY_CALL = Notification.CATEGORY_CALL
    @Suppress("DEPRECATION")
    const val PRIORITY_MAX = Notification.PRIORITY_MAX

    class Builder(context: Context, channelId: String) {
        private val builder = Notification.Builder(context, channelId)

        fun setSmallIcon(icon: Int) = apply { builder.setSmallIcon(icon) }
        fun setContentTitle(title: CharSequence?) = apply { builder.setContentTitle(title) }
        fun setContentText(text: CharSequence?) = apply { builder.setContentText(text) }
        fun setOngoing(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }
        fun setCategory(category: String?) = apply { builder.setCategory(category) }
        @Suppress("DEPRECATION")
        fun setPriority(priority: Int) = apply { builder.setPriority(priority) }
        fun setAutoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }
        fun setTimeoutAfter(durationMs: Long) = apply { builder.setTimeoutAfter(durationMs) }
        fun setContentIntent(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }
        fun setFullScreenIntent(intent: PendingIntent?, highPriority: Boolean) = apply { builder.setFullScreenIntent(intent, highPriority) }
        fun setStyle(style: BigTextStyle?) = apply { builder.setStyle(style?.style) }
        fun build(): Notification = builder.build()
    }

    class BigTextStyle {
        internal val style = Notification.BigTextStyle()

        fun bigText(text: CharSequence?) = apply { style.bigText(text) }
    }
}
