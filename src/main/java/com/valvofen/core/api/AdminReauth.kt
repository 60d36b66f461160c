/*
 * Holds one code string, serialized by kotlinx.serialization under the JSON key code.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AdminReauth(
    val code: String,
)
