// Wire type: the device a session or a sign-in belongs to.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** Sent as (device id, "MANUFACTURER MODEL", "Android x.y"); `name` is the user-facing name the server may add. */
@Serializable
data class Device(
    val id: String,
    val model: String? = null,
    val platform: String? = null,
    val name: String? = null,
)
