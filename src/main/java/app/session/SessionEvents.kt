// Session life-cycle signals: start-up routing tells here that a signed-in session is in use.
package app.session

import app.core.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object SessionEvents {
    private val activeState = MutableStateFlow(false)

    /** True once a signed-in session is in use. */
    val active: StateFlow<Boolean> = activeState.asStateFlow()

    /** A signed-in session is in use from now on: the realtime client connects. */
    fun onSessionActive() {
        activeState.value = true
        AppContainer.realtime.connect()
    }
}
