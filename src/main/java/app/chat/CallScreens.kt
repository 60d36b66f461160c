/*
 * Call-screen pieces the Java restart lambdas replay as CallScreens.X: the low-balance warning
 * shown while a paid call runs out of coins, the video and voice call contents with their controls,
 * and the camera's local preview.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.CallUiState
import app.core.CallRole
import app.screens.LocalPalette
import android.view.SurfaceView
import androidx.compose.runtime.remember
import app.core.AppContainer
import app.support.DispatchingFunction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VideocamOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import app.call.CallPhase
import app.screens.UserAvatarRow
import app.screens.formatClock

object CallScreens {
    /**
     * While [state] reports the seconds the balance still pays for, a warning strip: the caller
     * ([CallRole.USER]) is offered [onAction] to add coins, the host is only told the call may end.
     */
    @JvmStatic
    @Composable
    fun LowBalanceWarning(state: CallUiState, role: CallRole, onAction: () -> Unit) {
        val seconds = state.lowBalanceSeconds ?: return
        val p = LocalPalette.current
        Row(
            Modifier.fillMaxWidth().background(p.badSoft, RoundedCornerShape(12.dp)).padding(horizontal = 14.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val text = if (role == CallRole.USER) "Low balance: about ${seconds}s left" else "The caller's balance runs out in about ${seconds}s"
            Text(text, color = p.bad, fontSize = 13.sp, modifier = Modifier.weight(1f))
            if (role == CallRole.USER) TextButton(onClick = onAction) { Text("Add coins", color = p.accentText) }
        }
    }

    /**
     * The video call: the peer's video fills the screen (the media engine's remote view, once the
     * peer joined), the camera's own picture in a corner while it is on, with the peer, the call
     * status and the controls over it: [onToggleMute], [onToggleCamera] and [onHangUp].
     */
    @JvmStatic
    @Composable
    fun VideoCallContent(state: CallUiState, onToggleMute: () -> Unit, onToggleCamera: () -> Unit, onHangUp: () -> Unit) {
        val engine = remember { AppContainer.callManager().agoraEngine }
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            val remote = engine.remoteView
            if (state.remoteUid != null && remote != null) {
                AndroidView(factory = { DispatchingFunction(8, remote)(it) as SurfaceView }, modifier = Modifier.fillMaxSize())
            }
            val local = engine.localView
            if (state.cameraOn && local != null) {
                LocalVideoPreview(local, Modifier.align(Alignment.TopEnd).padding(16.dp).size(96.dp, 144.dp))
            }
            Column(Modifier.align(Alignment.TopStart).padding(20.dp)) {
                Text(state.peerName, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                Text(callStatus(state), color = Color.White.copy(alpha = 0.75f), fontSize = 14.sp)
            }
            Row(Modifier.align(Alignment.BottomCenter).padding(bottom = 36.dp), horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                CallControl(if (state.muted) Icons.Filled.MicOff else Icons.Filled.Mic, if (state.muted) "Unmute" else "Mute", onToggleMute)
                CallControl(if (state.cameraOn) Icons.Filled.Videocam else Icons.Filled.VideocamOff, if (state.cameraOn) "Camera off" else "Camera on", onToggleCamera)
                CallControl(Icons.Filled.CallEnd, "End call", onHangUp, danger = true)
            }
        }
    }

    /** The voice call: the peer's avatar and name, the call status, [onToggleMute] and [onHangUp]. */
    @JvmStatic
    @Composable
    fun AudioCallContent(state: CallUiState, onToggleMute: () -> Unit, onHangUp: () -> Unit) {
        val p = LocalPalette.current
        Column(
            Modifier.fillMaxSize().background(p.background).padding(24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            UserAvatarRow(state.peerAvatar, state.peerName, 72f, callStatus(state))
            Row(horizontalArrangement = Arrangement.spacedBy(28.dp)) {
                // The voice layout is light: the mute control takes the palette's text colour.
                CallControl(if (state.muted) Icons.Filled.MicOff else Icons.Filled.Mic, if (state.muted) "Unmute" else "Mute", onToggleMute, color = p.text)
                CallControl(Icons.Filled.CallEnd, "End call", onHangUp, danger = true)
            }
        }
    }

    /** The camera's own picture in [modifier]: [view] moves here from wherever it was shown before. */
    @JvmStatic
    @Composable
    fun LocalVideoPreview(view: SurfaceView, modifier: Modifier) {
        AndroidView(factory = { DispatchingFunction(8, view)(it) as SurfaceView }, modifier = modifier)
    }

    /** What the call is doing now: ringing, connecting, the running time, or reconnecting. */
    private fun callStatus(state: CallUiState): String = when {
        state.selfReconnecting || state.reconnectSeconds != null -> "Reconnecting…"
        state.phase == CallPhase.OUTGOING -> "Ringing…"
        state.phase == CallPhase.INCOMING -> "Incoming call"
        state.phase == CallPhase.CONNECTING -> "Connecting…"
        state.phase == CallPhase.ENDED -> "Call ended"
        else -> formatClock(state.elapsedSeconds)
    }

    @Composable
    private fun CallControl(icon: ImageVector, description: String, onClick: () -> Unit, danger: Boolean = false, color: Color = Color.White) {
        val p = LocalPalette.current
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(60.dp),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = if (danger) p.bad else color.copy(alpha = 0.18f),
                contentColor = if (danger) Color.White else color,
            ),
        ) { Icon(icon, contentDescription = description, modifier = Modifier.size(28.dp)) }
    }
}
