package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** An amount in integer paise, with its display string. */
@Serializable
data class Money(val paise: Long, val display: String)
