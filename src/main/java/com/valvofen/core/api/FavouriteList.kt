/*
 * One page of favourites, serialized together with its paging info.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class FavouriteList(
    val items: List<Favourite>,
    val page: PageInfo,
)
