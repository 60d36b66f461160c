/*
 * Serializable Google sign-in payload: an ID token under a snake_case key, an optional nonce, an
 * app tag and a device.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class GoogleSignIn(
    @kotlinx.serialization.SerialName("id_token") val idToken: String,
    val nonce: String? = null,
    // Required-with-default so the field is always emitted into the body.
    @kotlinx.serialization.Required val app: String = "host",
    val device: Device,
)
