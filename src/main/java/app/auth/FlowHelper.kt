/*
 * The state of the sign-in flow: set complete once the server has accepted the Google sign-in,
 * before the app goes back to the splash screen to route the signed-in host.
 */
package app.auth

object FlowHelper {
    /** True once sign-in has finished in this run of the app. */
    @Volatile
    var completed: Boolean = false
        private set

    fun complete() {
        completed = true
    }
}
