package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * A free-text filtering test request carrying the message [text] to check.
 */
@Serializable
data class FilterTest(
    val text: String,
)
