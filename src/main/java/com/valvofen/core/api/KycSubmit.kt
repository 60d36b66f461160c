/*
 * Carries a KYC submission as a kotlinx.serialization payload whose camelCase properties map to
 * snake_case JSON keys such as doc_type.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only selfieUploadId has no default, so it is always required; every other field may be null or
 * left out.
 */
@Serializable
data class KycSubmit(
    @SerialName("doc_type") val docType: String? = null,
    @SerialName("doc_number") val docNumber: String? = null,
    @SerialName("legal_name") val legalName: String? = null,
    val dob: String? = null,
    @SerialName("front_upload_id") val frontUploadId: String? = null,
    @SerialName("back_upload_id") val backUploadId: String? = null,
    @SerialName("selfie_upload_id") val selfieUploadId: String,
    val consent: Boolean? = null,
)
