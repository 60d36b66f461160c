/*
 * Serializes to a JSON object with a single host_id key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConversationCreate(@SerialName("host_id") val hostId: String)
