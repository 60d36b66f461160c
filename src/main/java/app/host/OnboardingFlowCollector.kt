/*
 * Collects the realtime event flow, passing each event to a RealtimeEventDecoder call-guard handler that
 * resumes through this view model.
 */
package app.host

import app.core.AppContainer
import app.call.RealtimeEventDecoder
import app.screens.BlockViewModel

/** Collector: hands every realtime event to a handler bound to this view model. */
internal suspend fun BlockViewModel.collectOnboardingFlow() {
    val realtime = AppContainer.realtime
    realtime.eventFlow.collect(RealtimeEventDecoder(ReloadCollector(this), realtime, 17)::handleCallGuardEvent)
}
