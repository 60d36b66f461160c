// Wire type: the host's profile fields, sent by onboarding (PATCH /host/onboarding/profile) and as a change for review (POST /host/profile-changes).
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Every field is optional: only the fields given are changed. `languages` is the comma-separated list as typed. */
@Serializable
data class HostProfileUpdate(
    @SerialName("display_name") val displayName: String? = null,
    val languages: String? = null,
    val city: String? = null,
    val tags: List<String>? = null,
    val bio: String? = null,
    val genders: List<String>? = null,
)
