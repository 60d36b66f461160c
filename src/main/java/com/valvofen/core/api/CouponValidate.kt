/*
 * Serializable request pairing a coupon code with the package_id it is checked against.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CouponValidate(val code: String, @SerialName("package_id") val packageId: String)
