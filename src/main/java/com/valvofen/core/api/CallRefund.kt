/*
 * Serializable refund entry reading minute_no into minuteNo, with a coin count and reason.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallRefund(
    @SerialName("minute_no") val minuteNo: Long,
    val coins: Long,
    val reason: String,
)
