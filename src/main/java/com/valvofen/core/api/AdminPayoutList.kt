/*
 * One page of admin payouts with paging info, a total count and untyped JSON totals.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AdminPayoutList(
    val items: List<AdminPayout>,
    val page: PageInfo,
    val total: Long,
    val totals: JsonObject,
)
