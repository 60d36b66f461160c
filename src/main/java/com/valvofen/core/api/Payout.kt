// Wire type: one host payout (withdrawal), as listed by GET /host/payouts.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** Only the id is read (as the list key). */
@Serializable
data class Payout(val id: String)
