/*
 * One page of Conversation items paired with its PageInfo, under the JSON keys items and page.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ConversationList(val items: List<Conversation>, val page: PageInfo)
