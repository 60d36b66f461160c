/*
 * Serializable page of admin tickets holding the items, paging info and a total.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AdminTicketList(
    val items: List<AdminTicket>,
    val page: PageInfo,
    val total: Long,
)
