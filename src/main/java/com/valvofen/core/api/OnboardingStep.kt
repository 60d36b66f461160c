// Wire type: one onboarding step of the host and its status (part of HostOnboarding).
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** `id` is the step key (profile, photos, kyc, payout, ...); `status` TODO, IN_REVIEW, DONE or FAILED. Java reads `id` as a field. */
@Serializable
data class OnboardingStep(
    @JvmField val id: String,
    val status: String,
    /** The reviewer's note on this step, when there is one. */
    val note: String? = null,
)
