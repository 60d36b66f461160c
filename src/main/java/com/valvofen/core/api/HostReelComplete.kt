// Wire type: finishes a reel's multipart upload with the uploaded parts (POST /host/reels/{reel_id}/complete).
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class HostReelComplete(val parts: List<CompletedPart>)
