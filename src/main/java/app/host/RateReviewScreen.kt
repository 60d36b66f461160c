/*
 * Shows a creator's platform-set rate card and a form to request a rate review, followed by the
 * status of any existing review. The two models render independently, so either can load or
 * fail without blocking the other. RateReviewScreen shows the form only once nextReviewAt has
 * passed or is absent. The review text lives in caller-owned state, so typing survives
 * recomposition.
 */
package app.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import app.chat.LambdaFactory
import app.screens.AppCard
import app.screens.DashboardSlotRenderer
import app.screens.AppComponents.BodyText
import app.screens.AppComponents.FormTextField
import app.screens.AppComponents.PrimaryButton
import app.screens.AppComponents.WeightedLabel
import app.screens.Note
import app.screens.ScreenContent
import app.screens.ScreenModel
import app.screens.SnackState
import app.screens.StatusTone
import app.screens.formatDate
import app.screens.secondsUntil
import com.valvofen.core.api.RateCard
import com.valvofen.core.api.RateReview

@Composable
fun RateReviewContent(
    rateCardState: ScreenModel<RateCard>,
    reviewState: ScreenModel<List<RateReview>>,
    reviewText: MutableState<String>,
    gate: SnackState
) {
    // Both models and the gate are passed down so the submit click (LambdaFactory kind 3) can hand
    // them to ReviewSubmitter.
    ScreenContent(rateCardState) { r -> RateReviewScreen(r, reviewText, gate, reviewState, rateCardState) }
    ScreenContent(reviewState) { review -> ReelComposables.pastRequestsList.invoke(review, currentComposer, 0) }
}

@Composable
fun RateReviewScreen(
    card: RateCard,
    reviewText: MutableState<String>,
    gate: SnackState,
    reviewState: ScreenModel<*>,
    rateCardState: ScreenModel<RateCard>
) {
    // Show creator's fixed rate and tier (read-only)
    AppCard { DashboardSlotRenderer(5, card).render(Unit) }
    Note("Rates are set by the platform for your tier (${card.tier}). Users pay in coins; you earn 25%.", StatusTone.Acc, Icons.Filled.Info)
    WeightedLabel("Request a rate review")
    
    // Check if review is allowed based on nextReviewAt
    val nextReviewDate = card.nextReviewAt
    // Reviews are allowed when no date is set or when the remaining seconds are zero or negative;
    // a date one hour away gives 3600, so the form stays hidden.
    val canReview = nextReviewDate == null || secondsUntil(nextReviewDate) <= 0
    
    if (!canReview && nextReviewDate != null) {
        BodyText("You can request your next review after ${formatDate(nextReviewDate)}.")
    } else {
        FormTextField(
            value = reviewText.value,
            onValueChange = { reviewText.value = it },
            label = "Why should your rate change?",
            placeholder = "e.g. rating 4.8 for 3 months, 95% answer rate",
            singleLine = false, minLines = 3, maxCharCount = 500
        )
        // The button stays disabled until the text reaches 10 characters ("too low" has 7). It
        // shows loading while the gate's snack is visible.
        PrimaryButton(
            text = "Submit request",
            onClick = LambdaFactory(gate, reviewState.model, rateCardState.model, reviewText, 3),
            enabled = reviewText.value.length >= 10,
            loading = gate.isBusy()
        )
    }
}
