/*
 * Wraps CallEvent values in one serializable list under the key events.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class CallTimeline(val events: List<CallEvent>)
