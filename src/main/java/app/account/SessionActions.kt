/*
 * Account actions on signed-in devices that are started from a settings page.
 */
package app.account

import app.chat.revokeOtherSessions
import app.network.apiCall
import app.ui.ActionRunner
import app.ui.Loader

/** Signs out every device but this one, then reloads the device list. */
fun logOutOtherDevices(runner: ActionRunner, loader: Loader) {
    runner.show {
        apiCall { it.revokeOtherSessions() }
        loader.reload()
    }
}
