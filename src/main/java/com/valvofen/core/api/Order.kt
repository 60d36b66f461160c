// Wire type: an order as shown in the admin order view (AdminOrder); nothing reads its fields.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
class Order
