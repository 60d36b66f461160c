// Wire type: earnings split by where they came from (video and audio calls, chat, gifts).
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class EarningsBySource(
    val video: Money,
    val audio: Money,
    val chat: Money,
    val gifts: Money,
)
