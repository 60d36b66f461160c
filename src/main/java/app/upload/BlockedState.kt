/*
 * What the access check can answer instead of the normal UI: the app blocked (the companion
 * value), a maintenance notice, or a suspended account. `access.AccessState` is this type.
 */
package app.upload

sealed class BlockedState {
    /** The app itself is blocked. */
    companion object : BlockedState()
}

data class MaintenanceState(val message: String) : BlockedState()

object SuspendedState : BlockedState()
