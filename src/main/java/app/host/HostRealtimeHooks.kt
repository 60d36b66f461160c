/*
 * Small hooks the host screens call: the step-up token for payouts, the activity behind a context,
 * and the handlers that pass realtime events on to a view model or a loader.
 */
package app.host

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.auth.GoogleSignInHelper
import app.auth.stepUp
import app.call.RealtimeEventDecoder
import app.network.apiCall
import app.screens.BlockViewModel
import app.screens.Loadable
import app.screens.PagedViewModel
import kotlinx.coroutines.flow.FlowCollector
import realtime.socket.RealtimeClient
import realtime.socket.RtEvent

/** Signs in with Google again from this activity and trades the ID token for a step-up token. */
suspend fun Activity.requestStepUpToken(): String {
    val idToken = GoogleSignInHelper.signInWithGoogle(this)
    return apiCall { it.stepUp(idToken) }.stepUpToken
}

/** The activity [context] is or wraps, or null. */
tailrec fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext ?: return null)
    else -> null
}

/** A realtime event for a money list (earnings, payouts): earnings.updated loads the list again. */
fun PagedViewModel.onRealtimeEvent(event: Any?) {
    if ((event as? RtEvent)?.name == "earnings.updated") refresh()
}

/** Hands [event] to [onEvent]. */
fun RealtimeClient.handle(event: RtEvent, onEvent: (Any?) -> Unit) = onEvent(event)

/** Runs [onEvent] for [event]. */
suspend fun RealtimeClient.handleEvent(event: RtEvent, onEvent: suspend () -> Unit) = onEvent()

/** A realtime message arrived: [state] loads again, keeping its data on screen. */
fun refreshOnMessage(msg: String, state: Loadable<*>) = state.reload()

/** Collector that reloads [viewModel] (keeping its data) for every event handed to it. */
class ReloadCollector(val viewModel: BlockViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = viewModel.launch(refresh = true)
}

/** Decodes [event] and hands it on, as [RealtimeEventDecoder.execute] does. */
suspend fun RealtimeEventDecoder.handleCallGuardEvent(event: RtEvent) = execute(event)
