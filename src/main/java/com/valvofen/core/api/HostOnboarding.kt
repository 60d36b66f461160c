/*
 * Holds onboarding progress: a status string, its steps, change-request strings and whether
 * submission is allowed.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostOnboarding(
    val status: String,
    val steps: List<OnboardingStep>,
    @SerialName("change_requests") val changeRequests: List<String>,
    @SerialName("can_submit") val canSubmit: Boolean,
)
