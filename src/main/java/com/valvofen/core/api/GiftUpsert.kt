/*
 * Serializable gift payload whose animation upload ID uses a snake_case JSON key.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class GiftUpsert(
    val name: String,
    val coins: Long,
    @kotlinx.serialization.SerialName("animation_upload_id") val animationUploadId: String,
    val active: Boolean,
)
