/*
 * Pairs one page of missed calls with its paging info.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable data class MissedCallList(val items: List<MissedCall>, val page: PageInfo)
