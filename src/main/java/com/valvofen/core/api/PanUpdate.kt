// Wire type: the host's PAN (PUT /host/pan).
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class PanUpdate(val pan: String)
