/*
 * Wraps arg in the request type for the kind and passes it to callApi: 0 for tickets, 1 for host,
 * 2 for host detail, and any other value for host action. The result is untyped, so callers cast
 * it.
 */
package app.chat

import app.network.apiCall
import app.host.PrimaryPayoutAccountSetter
import app.host.ReelByIdCall
import app.host.loadHostStatements
import com.valvofen.core.api.PayoutAccount
import kotlin.coroutines.Continuation

// Runs one of the string-keyed API requests; kind selects which.
internal class TaskLauncher(
    private val arg: String,
    private val kind: Int,
) : suspend () -> Any? {
    /** The form the statement download uses; the continuation slot is unused. */
    constructor(arg: String, completion: Continuation<*>?, kind: Int) : this(arg, kind)

    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> apiCall { with(TicketFetcher(arg)) { it.fetchTicket() } }
            1 -> apiCall { it.loadHostStatements(arg) }
            2 -> apiCall(ReelByIdCall(arg))
            // The setter reads only the account's id.
            else -> apiCall(PrimaryPayoutAccountSetter(PayoutAccount(arg, "", "")))
        }
    }
}
