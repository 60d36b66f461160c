/*
 * Serializable page of Payout items, paired with the PageInfo that describes that page.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class PayoutList(val items: List<Payout>, val page: PageInfo)
