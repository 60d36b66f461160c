/*
 * The host-status change the status picker starts (SessionActionLambda kind 1): sends the picked
 * status and pause end, then patches the loaded dashboard, as AccountActions.updateHostStatus does.
 */
package app.calls

import app.actions.AccountActions
import app.screens.BlockViewModel

/**
 * Takes the captures, then a continuation slot ([completion], null for a fresh run) and a kind
 * ([kind], 7 for the status change), which it does not use.
 */
@Suppress("UNUSED_PARAMETER")
class HostStatusUpdateCall(
    private val profile: BlockViewModel,
    private val status: String,
    private val pausedUntil: Long?,
    completion: Any?,
    kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = AccountActions.updateHostStatus(profile, status, pausedUntil)
}
