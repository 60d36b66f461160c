/*
 * Pairs a reel with its multipart upload description in one serialized object.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class HostReelUpload(
    val reel: HostReel,
    val upload: MultipartUpload,
)
