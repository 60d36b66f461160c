/*
 * Holds one immutable snapshot of the call screen: phase, peer details, billing counters, media
 * toggles, connection status, and error and busy flags. The defaults describe an idle video call
 * with nothing known yet. Changes are made by copy, as the call coroutines do through the call
 * manager's state flow.
 */
package app.call

import com.valvofen.core.api.Call
import com.valvofen.core.api.Money

data class CallUiState(
    @JvmField val phase: CallPhase = CallPhase.IDLE,
    @JvmField val callId: String? = null,
    @JvmField val call: Call? = null,
    @JvmField val video: Boolean = true,
    @JvmField val peerName: String = "",
    @JvmField val peerAvatar: String? = null,
    @JvmField val peerSubtitle: String? = null,
    @JvmField val rateLabel: String? = null,
    @JvmField val elapsedSeconds: Long = 0,
    @JvmField val coinsSpent: Long? = null,
    @JvmField val coinsLeft: Long? = null,
    @JvmField val secondsLeft: Long? = null,
    @JvmField val lowBalanceSeconds: Long? = null,
    @JvmField val earned: Money? = null,
    @JvmField val muted: Boolean = false,
    @JvmField val cameraOn: Boolean = true,
    @JvmField val speakerOn: Boolean = false,
    @JvmField val beautyOn: Boolean = false,
    @JvmField val remoteUid: Int? = null,
    @JvmField val networkQuality: String? = "good",
    @JvmField val selfReconnecting: Boolean = false,
    @JvmField val peerReconnectingUntil: String? = null,
    @JvmField val ringExpiresAt: String? = null,
    @JvmField val error: String? = null,
    @JvmField val busy: Boolean = false,
    @JvmField val bookingId: String? = null,
    @JvmField val callPrompt: String? = null,
    @JvmField val isEnding: Boolean = false,
    @JvmField val reconnectSeconds: Long? = null,
    @JvmField val notice: String? = null,
) {
    // Java callers (CallTask, CallAction) cannot use copy's defaults: each of these copies one field.
    fun withRemoteUid(remoteUid: Int?): CallUiState = copy(remoteUid = remoteUid)
    fun withSelfReconnecting(selfReconnecting: Boolean): CallUiState = copy(selfReconnecting = selfReconnecting)
    fun withSpeakerOn(speakerOn: Boolean): CallUiState = copy(speakerOn = speakerOn)
}
