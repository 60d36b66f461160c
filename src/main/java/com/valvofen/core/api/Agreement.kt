// Wire type: the host agreement text at its current version (GET /host/agreement).
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** `accepted` tells whether the host already accepted this version. */
@Serializable
data class Agreement(
    val version: String,
    val body: String,
    val accepted: Boolean = false,
)
