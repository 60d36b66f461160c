// Wire type: the state of the host's identity verification (GET /host/kyc, POST /host/kyc/submit).
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** `state` is NOT_STARTED, MANUAL_REVIEW, PASSED or FAILED; retryAfter is the seconds left before another attempt. */
@Serializable
data class KycStatus(
    val state: String,
    val message: String? = null,
    @SerialName("attempts_left") val attemptsLeft: Long = 0,
    @SerialName("document_type") val documentType: String? = null,
    @SerialName("retry_after") val retryAfter: Long = 0,
) {
    /** The same state, under the name the status screens read. */
    val status: String get() = state
}
