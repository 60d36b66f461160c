// Wire type: adds an uploaded image to the host's photos (POST /host/photos).
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostPhotoAdd(@SerialName("upload_id") val uploadId: String)
