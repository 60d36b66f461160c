/*
 * Body for marking notifications read: those in [ids], or every one when ids is left out (then
 * sent as an empty object).
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
class NotificationRead(val ids: List<String>? = null)
