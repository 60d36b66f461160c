/*
 * Body for blocking a user, sent with a snake_case JSON key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockCreate(@SerialName("blocked_id") val blockedId: String)
