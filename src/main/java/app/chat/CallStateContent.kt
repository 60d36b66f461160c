/*
 * The running call's content as the call screen shows it (CallScreens.CallStateContent): the video
 * or voice layout for the call manager's current state, and the hand-over of the call id once the
 * call is over.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.core.AppContainer

/**
 * Shows [CallScreens.VideoCallContent] for a video call and [CallScreens.AudioCallContent] for a
 * voice call, with [onToggleMute], [onToggleCamera] (video only) and [onHangUp]. Each time the phase
 * changes, ObserveEndedSuspend hands [onEnded] the call's id once it is ENDED or IDLE.
 */
@Composable
fun CallScreens.CallStateContent(
    onEnded: (String?) -> Unit,
    onToggleMute: () -> Unit,
    onToggleCamera: () -> Unit,
    onHangUp: () -> Unit,
) {
    val manager = remember { AppContainer.callManager() }
    val callState = manager.stateFlow.collectAsState()
    LaunchedEffect(callState.value.phase) { ObserveEndedSuspend(onEnded, callState, null).invoke(this, null) }
    val state = callState.value
    if (state.video) {
        CallScreens.VideoCallContent(state, onToggleMute, onToggleCamera, onHangUp)
    } else {
        CallScreens.AudioCallContent(state, onToggleMute, onHangUp)
    }
}
