/*
 * Holds one page of reels together with the paging details that accompany them.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class HostReelList(
    val items: List<HostReel>,
    val page: PageInfo,
)
