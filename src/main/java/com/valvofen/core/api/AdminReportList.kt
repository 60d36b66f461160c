/*
 * Serializable page of admin reports holding the items, paging info and a total.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AdminReportList(
    val items: List<AdminReport>,
    val page: PageInfo,
    val total: Long,
)
