/*
 * Holds one immutable snapshot of the call screen: phase, peer details, billing counters, media
 * toggles, connection status, and error and busy flags. The defaults describe an idle video call
 * with nothing known yet. Changes are made by copy, as the call coroutines do through the view
 * model's state flow.
 */
package app.call

import com.valvofen.core.api.Call
import com.valvofen.core.api.Money

data class CallUiState(
    val phase: CallPhase = CallPhase.IDLE,
    val callId: String? = null,
    val call: Call? = null,
    val video: Boolean = true,
    val peerName: String = "",
    val peerAvatar: String? = null,
    val peerSubtitle: String? = null,
    val rateLabel: String? = null,
    val elapsedSeconds: Long = 0,
    val coinsSpent: Long? = null,
    val coinsLeft: Long? = null,
    val secondsLeft: Long? = null,
    val lowBalanceSeconds: Long? = null,
    val earned: Money? = null,
    val muted: Boolean = false,
    val cameraOn: Boolean = true,
    val speakerOn: Boolean = true,
    val beautyOn: Boolean = false,
    val remoteUid: Int? = null,
    val networkQuality: String = "good",
    val selfReconnecting: Boolean = false,
    val peerReconnectingUntil: String? = null,
    val ringExpiresAt: String? = null,
    val error: String? = null,
    val busy: Boolean = false,
)
