// Wire type: the host's payout accounts (GET /host/payout-accounts).
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class PayoutAccountList(val accounts: List<PayoutAccount>)
