/*
 * Fetches a host's payouts through apiCall and repackages the returned page cursor and items as a
 * PageOf.
 */
package app.host

import app.network.apiCall
import app.screens.PageOf
import com.valvofen.core.api.Payout
import com.valvofen.core.api.PayoutList

object PayoutListLoader {
    suspend operator fun invoke(cursor: String?): PageOf<Payout> =
        apiCall { it.getHostPayouts(cursor, null) }
            .let { PageOf(it.items, it.page.nextCursor) }
}
