/*
 * Serializable page of Call items with its PageInfo paging data.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CallList(val items: List<Call>, val page: PageInfo)
