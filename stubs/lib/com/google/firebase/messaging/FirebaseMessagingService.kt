/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Messaging, not
 * served here): a Service whose push messages and new tokens arrive through the two callbacks.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
