package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.RateReviewCreate

/** Submit the host's review with the trimmed text. */
internal suspend fun Api.submitRateReview(reviewText: androidx.compose.runtime.MutableState<String>) =
  postHostRateReview(RateReviewCreate(reviewText.value.trim()))
