/*
 * Keeps one call session for the whole app in a single state flow that screens observe, and moves
 * it through a phase machine. showIncomingCall puts a ringing call in INCOMING, and
 * applyCallStart applies a started call: it joins the RTC channel, starts a foreground service
 * and runs a three-second heartbeat loop. markCallActive switches to ACTIVE and runs a one-second
 * elapsed-time loop. The engine holds a reference back to this manager and sets the public flags
 * that reportJoinProgress reads. hangUp asks the server to cancel or end the call and then calls
 * endCall, which stops both loops, leaves the channel and moves to ENDED; reset instead returns to
 * a fresh idle state.
 */
package app.call

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.AppContainer
import app.media.CallRinger
import app.network.apiCall
import app.upload.ApiException
import com.valvofen.core.api.AgoraCredentials
import com.valvofen.core.api.Call
import com.valvofen.core.api.CallHeartbeat
import com.valvofen.core.api.CallStart
import com.valvofen.core.call.CallForegroundService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * App-wide owner of the call session: the Agora RTC engine, the call state machine, the heartbeat,
 * the ring sounds and the in-call timer, independent of any screen.
 */
class CallManager(private val context: Context) {

    /**
     * The single source of truth for the call; it is written with update or whole-value
     * replacement, and screens can read the read-only stateFlow below.
     */
    @JvmField val state = MutableStateFlow(CallUiState())
    val stateFlow: StateFlow<CallUiState> = state.asStateFlow()
    val ringer = CallRinger(context, 25)
    /**
     * The engine gets a reference back to this manager at construction, so its callbacks can set
     * the flags and call methods here.
     */
    @JvmField val agoraEngine: AgoraEngineWrapper = AgoraEngineWrapper(context).also { it.callManager = this }

    /**
     * Credentials of the current join; null means no join is set up, which both reportJoinProgress
     * and endCall test.
     */
    var credentials: AgoraCredentials? = null
    /**
     * Cleared here on each new call and on teardown; reportJoinProgress reports the join only once it
     * is true, and endCall reports a leave only when it is true.
     */
    @JvmField var rtcJoined = false
    @JvmField var channelReady = false
    @JvmField var remoteJoined = false
    /**
     * One-shot guards so that the joined and the first_remote_frame reports each run at most once
     * per call; applyCallStart clears them for a new call.
     */
    var joinReported = false
    private var remoteFrameReported = false
    /**
     * Handles of the two loops, kept so that a new call or a teardown can cancel the old loop
     * before another one starts.
     */
    private var heartbeatJob: Job? = null
    private var elapsedJob: Job? = null

    // Wall-clock start and elapsed base of the running call timer.
    private var activeSinceMillis = 0L
    private var elapsedBaseSeconds = 0L

    // The realtime call events drive this session from its start, whatever screen is shown.
    init {
        val client = AppContainer.realtimeClient()
        AppContainer.appScope.launch { subscribeCallIncoming(client, this@CallManager) }
        AppContainer.appScope.launch { subscribeCallState(client, this@CallManager) }
        AppContainer.appScope.launch { subscribeCallBalance(client, this@CallManager) }
        AppContainer.appScope.launch { client.notifyCallEarning(this@CallManager) }
        AppContainer.appScope.launch { client.notifyCallLowBalance(this@CallManager) }
        AppContainer.appScope.launch { client.notifyCallPeerReconnecting(this@CallManager) }
        AppContainer.appScope.launch { client.notifyCallPeerReconnected(this@CallManager) }
    }

    val callId: String? get() = state.value.callId
    /**
     * True in every phase except IDLE and ENDED, so a ringing or outgoing call also counts as in a
     * call.
     */
    val isInCall: Boolean
        get() = state.value.phase !in listOf(CallPhase.IDLE, CallPhase.ENDED)

    /**
     * Applies a started call: stores the credentials, moves to CONNECTING, joins the channel and
     * starts the heartbeat.
     */
    fun applyCallStart(startResponse: CallStart) {
        // Stored before joining so that reportJoinProgress can read the uid once the join is
        // reported.
        credentials = startResponse.agora
        val call = startResponse.call
        val peer = call.peer
        // Keeps the previous avatar when the server sends none, and clears an isEnding left over
        // from an earlier hang-up.
        state.update {
            it.copy(
                phase = CallPhase.CONNECTING,
                callId = call.id,
                call = call,
                video = call.type == "VIDEO",
                peerName = peer.displayName,
                peerAvatar = peer.avatarUrl ?: it.peerAvatar,
                callPrompt = call.prompt,
                isEnding = false,
            )
        }
        // Cleared before the join so that a stale true from a previous call cannot trigger reports
        // for this one.
        rtcJoined = false
        joinReported = false
        remoteFrameReported = false
        val isVideo = call.type == "VIDEO"
        val creds = startResponse.agora
        agoraEngine.join(creds.uid.toInt(), creds.appId, creds.token, creds.channelName, isVideo)

        // Keep the call alive in a foreground service.
        runCatching {
            val intent = Intent(context, CallForegroundService::class.java)
                .putExtra("name", state.value.peerName)
                .putExtra("video", isVideo)
            // From API 26 a background start needs startForegroundService; older versions use
            // startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent)
            else context.startService(intent)
        }

        // Heartbeat every 3s while connecting or active: over the socket when it is connected,
        // otherwise over REST.
        heartbeatJob?.cancel()
        heartbeatJob = AppContainer.appScope.launch {
            while (isActive) {
                // The loop ends for good once the call id is cleared, for example by reset.
                val id = callId ?: break
                val current = state.value
                val phase = current.phase
                // In other phases the loop keeps ticking without sending, so it resumes if the
                // phase returns to CONNECTING or ACTIVE.
                if (phase == CallPhase.CONNECTING || phase == CallPhase.ACTIVE) {
                    // The app counts as in the background when the process lifecycle is below
                    // STARTED, that is, when no activity is started.
                    val inBackground = !ProcessLifecycleOwner.get().lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED)
                    val quality = current.networkQuality
                    val socket = AppContainer.realtimeClient().socket
                    // Errors on the REST path are ignored; the next tick tries again three seconds
                    // later.
                    if (socket == null || !socket.connected()) {
                        runCatching {
                            apiCall { it.postCallsByCallIdHeartbeat(CallHeartbeat(current.networkQuality, inBackground), id) }
                        }
                    } else {
                        socket.emit(
                            "call.heartbeat",
                            JSONObject()
                                .put("call_id", id)
                                .put("network_quality", quality)
                                .put("in_background", inBackground),
                        )
                    }
                }
                delay(3000)
            }
        }
        // Already answered: enter the active phase right away.
        if (call.status == "ACTIVE") {
            markCallActive(call)
        }
    }

    /** Fetches a call and shows it as ringing when it still rings and no other call is running. */
    suspend fun showIncomingCall(id: String) {
        val call = apiCall { it.fetchCall(id) }
        // A call that stopped ringing, or one that arrives while another session runs, is dropped
        // silently; a failed fetch throws to the caller.
        if (call.status != "RINGING" || isInCall) return
        val peer = call.peer
        // Replaces the whole state rather than copying it, so nothing from an earlier call carries
        // over.
        state.value = CallUiState(
            phase = CallPhase.INCOMING,
            callId = call.id,
            call = call,
            video = call.type == "VIDEO",
            peerName = peer.displayName,
            peerAvatar = peer.avatarUrl,
            cameraOn = call.type == "VIDEO",
            callPrompt = call.prompt,
        )
        ringer.start()
    }

    /** Fetches fresh credentials for the current call and joins the channel again. */
    suspend fun rejoin() {
        val id = callId ?: return
        try {
            // The engine leaves before joining again, so the new token and channel take effect.
            val start = apiCall { it.rejoinCall(id) }
            credentials = start.agora
            agoraEngine.leave()
            val creds = start.agora
            agoraEngine.join(creds.uid.toInt(), creds.appId, creds.token, creds.channelName, state.value.video)
        } catch (e: ApiException) {
            // Only these two codes mean the call cannot resume, so they end it; other API errors
            // keep the session for a later try.
            if (e.code == "RECONNECT_WINDOW_EXPIRED" || e.code == "CALL_STATE_INVALID") {
                endCall(null)
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being swallowed
            // by the generic catch below.
            throw e
        } catch (e: Exception) {
            // Other failures leave the session as it is.
        }
    }

    /** Reports the joined channel and the peer's first frame, each at most once per call. */
    fun reportJoinProgress() {
        // Can run on every engine event: it returns early without a call or credentials, and the
        // guards below make each report fire once.
        val id = state.value.callId ?: return
        val phase = state.value.phase
        val creds = credentials ?: return
        val inCall = phase == CallPhase.CONNECTING || phase == CallPhase.ACTIVE
        if (inCall && rtcJoined && !joinReported) {
            joinReported = true
            val uid = creds.uid
            AppContainer.appScope.launch {
                reportJoined(id, uid)
            }
        }
        // The first_remote_frame report needs a remote uid and a ready channel; when the report
        // fails the guard is cleared, so a later call tries again.
        if (inCall && state.value.remoteUid != null && channelReady && !remoteFrameReported) {
            remoteFrameReported = true
            AppContainer.appScope.launch {
                runCatching { apiCall { it.reportFirstRemoteFrame(id, creds.uid) } }
                    .onFailure {
                        remoteFrameReported = false
                    }
            }
        }
    }

    /** The server says the call is connecting: the join is reported now if the channel is already joined. */
    fun onConnecting() {
        reportJoinProgress()
    }

    /** Moves the call to ACTIVE and starts the timer if it was not active yet. */
    fun markCallActive(call: Call?) {
        // Stops the timer that showIncomingCall started for the ring.
        ringer.stop()
        // This guard keeps a repeated ACTIVE signal from restarting the clock or the loop.
        if (state.value.phase != CallPhase.ACTIVE) {
            // Resumes from the server's duration: with durationSeconds 40, after 5.2 seconds the
            // loop shows 5 + 40 = 45.
            elapsedBaseSeconds = call?.durationSeconds ?: 0L
            activeSinceMillis = System.currentTimeMillis()
            elapsedJob?.cancel()
            elapsedJob = AppContainer.appScope.launch {
                while (isActive) {
                    val current = state.value
                    // Time is counted only while ACTIVE and not reconnecting.
                    if (current.phase == CallPhase.ACTIVE && current.reconnectSeconds == null && !current.selfReconnecting) {
                        state.update {
                            it.copy(elapsedSeconds = (System.currentTimeMillis() - activeSinceMillis) / 1000 + elapsedBaseSeconds)
                        }
                    } else {
                        // Paused: rebase so the timer resumes from the shown value.
                        elapsedBaseSeconds = state.value.elapsedSeconds
                        activeSinceMillis = System.currentTimeMillis()
                    }
                    delay(1000)
                }
            }
        }
        // Clearing reconnectSeconds here also lets the elapsed loop count again.
        state.update { it.copy(phase = CallPhase.ACTIVE, call = call ?: it.call, reconnectSeconds = null) }
    }

    // ── In-call controls ──
    /** Toggles the local microphone. */
    fun toggleMute() {
        val newMuted = !state.value.muted
        // When the engine is null the mute call is skipped, but the state still flips.
        agoraEngine.engine?.muteLocalAudioStream(newMuted)
        state.update { it.copy(muted = newMuted) }
    }

    /** Switches the audio between the speakerphone and the earpiece. */
    fun toggleSpeaker() {
        val newSpeakerOn = !state.value.speakerOn
        agoraEngine.engine?.setEnableSpeakerphone(newSpeakerOn)
        state.update { it.copy(speakerOn = newSpeakerOn) }
    }

    /** Turns the local camera off or on in a video call. */
    fun toggleCamera() {
        val newCameraOn = !state.value.cameraOn
        agoraEngine.engine?.enableLocalVideo(newCameraOn)
        state.update { it.copy(cameraOn = newCameraOn) }
    }

    fun dismissNotice() {
        state.update { it.copy(notice = null) }
    }

    /** Hangs up: cancels an outgoing call that still rings, otherwise ends it on the server. */
    fun hangUp() {
        // With no call id there is nothing to tell the server, so the state is dropped at once.
        val id = callId ?: run {
            reset()
            return
        }
        val current = state.value
        // A call still CREATED or RINGING is cancelled rather than ended.
        if (current.phase == CallPhase.OUTGOING && current.call?.status in listOf("CREATED", "RINGING")) {
            val outgoingId = callId ?: run {
                reset()
                return
            }
            // A failed request gives null, and endCall then keeps the cached call for the
            // summary.
            AppContainer.appScope.launch { cancelCallCoroutine(this@CallManager, outgoingId) }
            return
        }
        // Marks the call as ending while the request runs; endCall clears the mark.
        state.update { it.copy(isEnding = true) }
        AppContainer.appScope.launch { hangupAndNotifyAction(this@CallManager, id) }
    }

    /** Tears down the session and moves a running call to ENDED. */
    fun endCall(ended: Call?) {
        ringer.stop()
        heartbeatJob?.cancel()
        elapsedJob?.cancel()
        heartbeatJob = null
        elapsedJob = null
        // A leave is reported only when the channel was joined and a call id remains.
        if (rtcJoined || credentials != null) {
            callId?.let { id ->
                if (rtcJoined) {
                    // Started undispatched, so the report reads the credentials before they are
                    // cleared below.
                    AppContainer.appScope.launch(start = CoroutineStart.UNDISPATCHED) {
                        reportCallLeft(this@CallManager, id)
                    }
                }
            }
        }
        // The local teardown runs whatever the server calls returned.
        agoraEngine.leave()
        credentials = null
        rtcJoined = false
        channelReady = false
        runCatching { context.stopService(Intent(context, CallForegroundService::class.java)) }
        val current = state.value
        // After reset the phase is IDLE, so a late endCall does not bring back an ended screen.
        if (current.phase == CallPhase.IDLE) return
        // The call and duration returned by the server win over the local values when present.
        state.value = current.copy(
            phase = CallPhase.ENDED,
            call = ended ?: current.call,
            elapsedSeconds = ended?.durationSeconds ?: current.elapsedSeconds,
            selfReconnecting = false,
            reconnectSeconds = null,
            isEnding = false,
        )
        // Authoritative summary from the server.
        current.callId?.let { id ->
            AppContainer.appScope.launch {
                // If the fetch fails, the ENDED state set above stays as it is.
                runCatching { apiCall { it.fetchCall(id) } }
                    .onSuccess { call -> state.update { it.copy(call = call) } }
            }
        }
    }

    /** Drops the session without a summary and returns to the idle state. */
    fun reset() {
        // Cancels both loops and clears the join data; the default state clears callId, so
        // isInCall turns false.
        ringer.stop()
        heartbeatJob?.cancel()
        elapsedJob?.cancel()
        heartbeatJob = null
        elapsedJob = null
        credentials = null
        rtcJoined = false
        channelReady = false
        state.value = CallUiState()
    }

    companion object {
        /**
         * Runs the block in the app-wide scope, which outlives any screen.
         */
        @JvmStatic
        fun launchInScope(block: () -> Unit) { AppContainer.appScope.launch { block() } }
    }
}
