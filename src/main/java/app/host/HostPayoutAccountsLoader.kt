package app.host

import com.valvofen.core.api.Api

/** Load the host's payout accounts. */
internal suspend fun Api.loadHostPayoutAccounts() = getHostPayoutAccounts()
