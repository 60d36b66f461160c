// Wire type: the host summary in admin payout, reel and rate-review views; nothing reads its fields.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
class AdminHost
