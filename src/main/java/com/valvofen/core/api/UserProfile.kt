/*
 * Serializable user profile whose snake_case JSON keys are mapped by SerialName; only avatarUrl
 * may be missing and then becomes null, while dates stay unparsed strings.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class UserProfile(
    val id: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("avatar_url")  val avatarUrl: String? = null,
    val dob: String,
    val languages: List<String>,
    val locale: String,
    val status: String,
    val consents: List<Consent>,
    @SerialName("created_at")   val createdAt: String,
    @SerialName("email_masked") val emailMasked: String,
)
