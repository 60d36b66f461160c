/*
 * Asks the API to create a host payout from an amount and step-up token.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.PayoutCreate
import java.util.UUID

internal suspend fun Api.requestPayout(amount: Long, stepUpToken: String) =
  postHostPayouts(PayoutCreate(amount, stepUpToken), UUID.randomUUID().toString())
