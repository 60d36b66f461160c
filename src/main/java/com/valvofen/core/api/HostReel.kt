// Wire type: one of the host's reels, with its review status and counters.
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * `status` is UPLOADING, PROCESSING, IN_REVIEW, PUBLISHED, ARCHIVED, REJECTED or TAKEN_DOWN.
 * caption, publishedAt, rejectionReason and thumbnailUrl may be absent and then decode as null.
 */
@Serializable
data class HostReel(
    val id: String,
    val status: String,
    val caption: String? = null,
    @SerialName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerialName("rejection_reason") val rejectionReason: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("published_at") val publishedAt: String? = null,
    val stats: Stats,
) {
    /** The reel's counters. */
    @Serializable
    data class Stats(
        val views: Long,
        val likes: Long,
        val shares: Long,
        val chats: Long,
        @SerialName("calls_started") val callsStarted: Long,
        @SerialName("profile_visits") val profileVisits: Long,
    )
}
