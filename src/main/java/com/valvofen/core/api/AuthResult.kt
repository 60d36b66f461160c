package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Auth ──────────────────────────────────────────────────────────────────────
@Serializable
data class AuthResult(
    val tokens: Tokens,
    @SerialName("is_new_account") val isNewAccount: Boolean,
    @SerialName("onboarding_required") val onboardingRequired: Boolean,
    val account: AccountSummary,
    @SerialName("suggested_display_name") val suggestedDisplayName: String? = null,
)
