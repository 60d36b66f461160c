/*
 * Wraps ProfileChange records under a JSON "items" key for decoding.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ProfileChangeList(val items: List<ProfileChange>)
