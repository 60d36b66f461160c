/*
 * Serializable KYC record that maps snake_case JSON keys to properties and lists referenced
 * documents.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present when decoding: status, docNumberMasked, legalName,
 * attempts, recheck and documents. The rest default to null.
 */
@Serializable
data class KycDetail(
    val status: String,
    @SerialName("doc_type") val docType: String? = null,
    @SerialName("doc_number_masked") val docNumberMasked: String,
    @SerialName("legal_name") val legalName: String,
    val dob: String? = null,
    @SerialName("duplicate_of") val duplicateOf: String? = null,
    val attempts: Long,
    val recheck: Boolean,
    val note: String? = null,
    @SerialName("submitted_at") val submittedAt: String? = null,
    @SerialName("reviewed_at") val reviewedAt: String? = null,
    val documents: List<KycDocumentRef>,
)
