package com.valvofen.core.net

import com.valvofen.core.api.ErrorBody
import kotlinx.serialization.Serializable

/** Server error envelope: `{ "error": { ... } }`. */
@Serializable
internal data class ErrorEnvelope(val error: ErrorBody)
