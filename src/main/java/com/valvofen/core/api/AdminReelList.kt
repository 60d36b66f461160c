/*
 * Decodes a list of AdminReel items together with PageInfo and a Long total.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AdminReelList(
    val items: List<AdminReel>,
    val page: PageInfo,
    val total: Long,
)
