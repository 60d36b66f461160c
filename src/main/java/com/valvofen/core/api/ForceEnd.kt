package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * Reason and refund sent when a call is ended forcibly.
 */
@Serializable
data class ForceEnd(
    val reason: String,
    val refund: String,
)
