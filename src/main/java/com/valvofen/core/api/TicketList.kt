package com.valvofen.core.api

import kotlinx.serialization.Serializable

// One page of tickets plus its paging info.
@Serializable
data class TicketList(
    val items: List<Ticket>,
    val page: PageInfo,
)
