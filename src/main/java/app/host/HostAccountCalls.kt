/*
 * The host requests AccountActions makes: block a caller, load the host profile,
 * submit a KYC selfie, save the PAN.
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
