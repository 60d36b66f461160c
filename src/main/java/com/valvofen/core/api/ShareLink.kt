/*
 * Serializable pair of a share link's url and its text.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * Without SerialName, JSON keys match the property names.
 */
@Serializable
data class ShareLink(val url: String, val text: String)
