/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Messaging, not served here):
 * a push message's data and its optional notification payload.
 */
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {
    class Notification(val title: String?, val body: String?)
}
