/*
 * Pairs a Call with AgoraCredentials in one serializable value, and both fields are required.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CallStart(val call: Call, val agora: AgoraCredentials)
