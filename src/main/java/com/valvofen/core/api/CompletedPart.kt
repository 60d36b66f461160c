/*
 * Serializable part-number and etag pair, with the part number under the key part_number.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompletedPart(@SerialName("part_number") val partNumber: Long, val etag: String)
