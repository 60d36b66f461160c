// Wire type: one page of the host's earnings history, with its paging info.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class EarningItemList(val items: List<EarningItem>, val page: PageInfo)
