package com.valvofen.core.api

import kotlinx.serialization.Serializable

/**
 * A page of fraud flags.
 */
@Serializable
data class FraudFlagList(
    val items: List<FraudFlag>,
    val page: PageInfo,
)
