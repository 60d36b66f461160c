/*
 * The app's start: sets up the app container and shows the app's content in its theme. A deep
 * link from the launching intent (its data, or the deep_link extra of a push notification) is
 * kept in deepLinkUri until the content has navigated to it; the call id of an incoming-call alert
 * in incomingCallId, for the content to look up.
 */
package com.valvofen.host

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.core.AppContainer
import app.navigation.renderAppContent
import app.screens.ThemedSurface
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MainActivity : ComponentActivity() {
    private val deepLink = MutableStateFlow<String?>(null)
    val deepLinkUri: StateFlow<String?> get() = deepLink
    private val callId = MutableStateFlow<String?>(null)
    val incomingCallId: StateFlow<String?> get() = callId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContainer.init(this)
        readDeepLink(intent)
        setContent { ThemedSurface { renderAppContent(this) } }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readDeepLink(intent)
    }

    fun onDeepLinkConsumed() {
        deepLink.value = null
    }

    private fun readDeepLink(intent: Intent?) {
        val link = intent?.dataString ?: intent?.getStringExtra("deep_link")?.takeIf { it.isNotBlank() }
        if (link != null) deepLink.value = link
        intent?.getStringExtra("call_id")?.takeIf { it.isNotBlank() }?.let { callId.value = it }
    }
}
