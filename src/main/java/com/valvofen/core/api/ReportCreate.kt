/*
 * Body for filing a report, with snake_case JSON keys; description, callId and uploadIds default
 * to null.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReportCreate(
    @SerialName("target_type") val targetType: String,
    @SerialName("target_id") val targetId: String,
    val category: String,
    val description: String? = null,
    @SerialName("call_id") val callId: String? = null,
    @SerialName("upload_ids") val uploadIds: List<String>? = null,
) {
    /**
     * Shorthand that fixes targetType to "user" and leaves uploadIds null, so (id, cat, text,
     * null) reports a user with no call.
     */
    constructor(targetId: String, category: String, description: String, callId: String?) :
        this("user", targetId, category, description, callId)
}
