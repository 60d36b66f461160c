/*
 * Feeds each event from the shared realtime connection to handleEvent, with a callback that runs
 * refreshOnMessage for this message and loadable.
 */
package app.host

import app.core.AppContainer
import app.screens.Loadable

suspend fun setMessage(msg: String, state: Loadable<*>) {
                    val realtime = AppContainer.realtimeClient()
                    // Collects until the calling coroutine is cancelled
                    realtime.eventFlow.collect { event ->
                        realtime.handleEvent(event) { refreshOnMessage(msg, state) }
                    }
                }
