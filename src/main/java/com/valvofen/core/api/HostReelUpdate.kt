/*
 * Both fields default to null, so a decoded payload may leave out either one.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class HostReelUpdate(
    val caption: String? = null,
    val archived: Boolean? = null,
)
