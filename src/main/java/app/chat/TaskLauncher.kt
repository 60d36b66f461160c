/*
 * Wraps arg in the request type for the kind and passes it to callApi: 0 for tickets, 1 for host,
 * 2 for host detail, and any other value for host action. The result is untyped, so callers cast
 * it.
 */
package app.chat

import app.api.callApi
import app.host.HostActionRequest
import app.host.HostDetailRequest
import app.host.HostRequest

// Runs one of the string-keyed API requests; kind selects which.
internal class TaskLauncher(
    private val arg: String,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> callApi(TicketRequest(arg))
            1 -> callApi(HostRequest(arg))
            2 -> callApi(HostDetailRequest(arg))
            else -> callApi(HostActionRequest(arg))
        }
    }
}
