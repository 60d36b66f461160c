// Wire type: the paging cursor that comes with every list page (`page` in the list classes).
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** nextCursor is null on the last page. */
@Serializable
data class PageInfo(
    @SerialName("next_cursor") val nextCursor: String? = null,
)
