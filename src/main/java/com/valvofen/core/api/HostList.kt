/*
 * Holds one page of host cards together with its paging metadata.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class HostList(
    val items: List<HostCard>,
    val page: PageInfo,
)
