/*
 * One page of notifications plus its paging info.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class NotificationList(
    val items: List<Notification>,
    val page: PageInfo,
)
