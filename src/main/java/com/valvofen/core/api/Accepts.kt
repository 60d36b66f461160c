// Wire type: which kinds of contact the host accepts right now (part of HostStatus).
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** Java reads these as fields (StatusToggleContent, ToggleCallback). */
@Serializable
data class Accepts(
    @JvmField val calls: Boolean,
    @JvmField val video: Boolean,
    @JvmField val chat: Boolean,
)
