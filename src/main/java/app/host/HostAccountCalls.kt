/*
 * Host helpers for AccountActions: block a caller, and a dashboard with a new status
 * for the host.
 */
package app.host

import app.core.AppContainer
import com.valvofen.core.api.BlockCreate
import com.valvofen.core.api.Call
import com.valvofen.core.api.HostStatus

/** Blocks the call's peer. */
suspend fun blockCaller(call: Call) = AppContainer.api.postBlocks(BlockCreate(call.peer.id))

/** This dashboard with [status] as the host's status. */
fun com.valvofen.core.api.HostDashboard.withStatus(status: HostStatus) = copy(status = status)
