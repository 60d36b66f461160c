/*
 * Serializable payload of three booleans for video, audio and chat availability.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AvailabilityUpdate(val video: Boolean, val audio: Boolean, val chat: Boolean)
