/*
 * Runs an ongoing call as a foreground service. Each start command reads the peer name and the
 * video flag from the intent extras and makes sure the low-importance ongoing-call channel exists.
 * It then builds an ongoing call notification that reopens the app's launch activity when tapped.
 * Finally it promotes itself to the foreground with a microphone type, plus camera for permitted
 * video calls, and asks not to be recreated after being killed. Callers supply EXTRA_NAME and
 * EXTRA_VIDEO.
 */
package com.valvofen.core.call

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

/**
 * Foreground service that keeps an ongoing call alive and shows its ongoing-call notification.
 */
class CallForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or extra gives an empty name, which later selects the generic "Call in
        // progress" text.
        val name = intent?.getStringExtra(EXTRA_NAME).orEmpty()
        val video = intent?.getBooleanExtra(EXTRA_VIDEO, false) ?: false
        createChannel()

        // This is null when the package has no launch activity, and the notification is then built
        // without a content intent. SINGLE_TOP reuses the activity already on top instead of
        // stacking another one.
        val tap = packageManager.getLaunchIntentForPackage(packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            ?.let { PendingIntent.getActivity(this, REQUEST_CODE, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE) }

        val notification = NotificationCompat.Builder(this, ONGOING_CHANNEL)
            // App notification icon resource.
            .setSmallIcon(2131230924)
            .setContentTitle(if (video) "Video call" else "Audio call")
            .setContentText(if (name.isBlank()) "Call in progress" else "In a call with $name")
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .apply { tap?.let { setContentIntent(it) } }
            .build()

        // Microphone always; camera only for video calls with the camera permission granted.
        val type = if (Build.VERSION.SDK_INT >= 30) {
            val camera = video && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            var t = ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            if (camera) t = t or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
            t
        } else 0
        // runCatching swallows any failure from startForeground, so the command still returns
        // normally. On API 29 the type passed is 0, because type bits are only set from API 30.
        runCatching {
            when {
                Build.VERSION.SDK_INT >= 34 -> startForeground(NOTIFICATION_ID, notification, type)
                Build.VERSION.SDK_INT >= 29 -> startForeground(NOTIFICATION_ID, notification, type)
                else -> startForeground(NOTIFICATION_ID, notification)
            }
        }
        // With START_NOT_STICKY the system does not restart the service after killing it, so only
        // another explicit start brings it back.
        return START_NOT_STICKY
    }

    private fun createChannel() {
        // Notification channels exist only from API 26. Below that, the builder's channel id has
        // no channel to match.
        if (Build.VERSION.SDK_INT < 26) return
        val manager = getSystemService(NotificationManager::class.java) ?: return
        // The channel is created only when absent, so repeated starts reuse the same channel.
        if (manager.getNotificationChannel(ONGOING_CHANNEL) == null) {
            manager.createNotificationChannel(NotificationChannel(ONGOING_CHANNEL, "Ongoing call", NotificationManager.IMPORTANCE_LOW))
        }
    }

    companion object {
        const val EXTRA_NAME = "name"
        const val EXTRA_VIDEO = "video"
        /**
         * The id is fixed, so each new start replaces the same notification rather than adding
         * another.
         */
        private const val NOTIFICATION_ID = 4201
        private const val ONGOING_CHANNEL = "ongoing_call"
        /**
         * The request code is constant, and with FLAG_UPDATE_CURRENT each start updates the same
         * PendingIntent.
         */
        private const val REQUEST_CODE = 1
    }
}
