/*
 * Serializable marker that holds a single Long sequence number, seq, with no default.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ReadMark(val seq: Long)
