/*
 * Fetches a host's payouts through runApi and repackages the returned page cursor and items as a
 * PageOf.
 */
package app.host

import app.screens.PageOf
import com.valvofen.core.api.PayoutList

object PayoutListLoader {
    suspend operator fun invoke(hostId: String): PageOf<PayoutDeposit> =
        runApi { getHostPayouts(hostId, null) }
            .let { PageOf(it.page.cursor, it.items) }
}
