/*
 * The pieces the onboarding screens (HostOnboardingScreens.kt) put together: the agreement text
 * and its acceptance, the become-host checklist and submit bar, the payout and profile forms with
 * their save bars, the photo upload, and the in-review re-check.
 * Writes go through the screen's SnackState, whose busy flag drives the buttons' loading state.
 */
package app.host

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ComposeContentLambda
import app.network.apiCall
import app.screens.AppComponents.FormTextField
import app.screens.AppComponents.PillButton
import app.screens.AppComponents.PrimaryButton
import app.screens.LocalPalette
import app.screens.HostScreenLambda
import app.screens.ScreenContent
import app.screens.ScreenModel
import app.screens.SnackState
import com.valvofen.core.api.Agreement
import com.valvofen.core.api.HostOnboarding
import com.valvofen.core.api.HostPhoto
import com.valvofen.core.api.HostProfileUpdate
import com.valvofen.core.api.PayoutAccountList

/** The agreement's text (HostScreenContent kind 11). */
@Composable
internal fun AgreementBody(agreement: Agreement) = OnboardingTokens.agreementContent(agreement, currentComposer, 0)

/** Accepts the host agreement and the community guidelines at [agreement]'s version, then [onDone]. */
internal fun acceptAgreement(runner: SnackState, onDone: () -> Unit, agreement: Agreement?) {
    runner.show {
        apiCall { AcceptHostAgreementCoroutine(it, agreement) }
        apiCall { AcceptGuidelinesCoroutine(it, agreement) }
        onDone()
    }
}

/**
 * Submits the application once the server allows it, then reloads the profile; until then
 * "Continue: <step>" opens the first step that still needs work (HostScreenLambda kind 9).
 */
@Composable
internal fun BecomeHostBottomBar(
    hostMe: ScreenModel<HostOnboarding>,
    runner: SnackState,
    onSubmitted: () -> Unit,
    onStep: (String) -> Unit,
) = remember(hostMe.model, runner, onSubmitted, onStep) { HostScreenLambda(hostMe.model, runner, onSubmitted, onStep, 9) }
    .invoke(Unit, currentComposer, 0)

/** The progress card, the change requests and one row per step with its note; a row opens its step (ComposeContentLambda kind 3). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun BecomeHostSteps(hostMe: ScreenModel<HostOnboarding>, onStep: (String) -> Unit) {
    val steps = remember(onStep) { ComposeContentLambda(3, onStep as (Any?) -> Unit) }
    ScreenContent(hostMe) { steps.render(it) }
}

/** The "Verify & continue" button (VerifyButtonScreen): the payout account unless one exists, then the PAN, then [onDone]. */
@Composable
internal fun PayoutBottomBar(
    canContinue: Boolean,
    panValid: Boolean,
    runner: SnackState,
    hasAccount: Boolean,
    method: MutableState<String>,
    accountNumber: MutableState<String>,
    ifsc: MutableState<String>,
    upiId: MutableState<String>,
    pan: MutableState<String>,
    onDone: () -> Unit,
) = VerifyButtonScreen(canContinue, panValid, runner, hasAccount, method, ifsc, accountNumber, upiId, pan, onDone).Screen()

/** The payout form (PanFieldScreen): the saved payout accounts, or a bank / UPI form when there is none; then the PAN field. */
@Composable
internal fun PayoutForm(
    accounts: ScreenModel<PayoutAccountList>,
    pan: MutableState<String>,
    panValid: Boolean,
    method: MutableState<String>,
    accountNumber: MutableState<String>,
    ifsc: MutableState<String>,
    upiId: MutableState<String>,
) = PanFieldScreen(accounts.model, pan, panValid, method, accountNumber, ifsc, upiId).Screen()

/** Saves the profile fields, then [onDone]; a name is required. */
@Composable
internal fun ProfileBottomBar(
    runner: SnackState,
    name: MutableState<String>,
    bio: MutableState<String>,
    gender: MutableState<String>,
    languages: MutableState<String>,
    onDone: () -> Unit,
) {
    PrimaryButton(
        "Save & continue",
        {
            runner.show {
                apiCall {
                    it.patchHostOnboardingProfile(
                        HostProfileUpdate(
                            displayName = name.value.trim(),
                            languages = languages.value.trim(),
                            bio = bio.value.trim(),
                            genders = gender.value.takeIf { g -> g.isNotEmpty() }?.let { g -> listOf(g) },
                        ),
                    )
                }
                onDone()
            }
        },
        enabled = name.value.isNotBlank(),
        loading = runner.busy,
    )
}

/** The photo grid (add opens the picker, remove deletes) and the profile fields. */
@Composable
internal fun ProfileForm(
    photos: ScreenModel<List<HostPhoto>>,
    name: MutableState<String>,
    languages: MutableState<String>,
    bio: MutableState<String>,
    gender: MutableState<String>,
    pickPhoto: ActivityResultLauncher<PickVisualMediaRequest>,
    runner: SnackState,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Photos", fontWeight = FontWeight.SemiBold, color = LocalPalette.current.text)
        ScreenContent(photos) { list ->
            remember(pickPhoto, runner, photos.model) { HostPhotoListContent(pickPhoto, runner, photos.model, 1) }(list)
        }
        FormTextField(name.value, { name.value = it }, "Display name", maxCharCount = 40)
        FormTextField(bio.value, { bio.value = it }, "Bio", minLines = 3, maxCharCount = 300)
        FormTextField(languages.value, { languages.value = it }, "Languages", placeholder = "Hindi, English")
        Text("Gender", color = LocalPalette.current.mutedText, fontSize = 14.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf("FEMALE" to "Female", "MALE" to "Male", "OTHER" to "Other").forEach { (key, label) ->
                PillButton(label, gender.value == key) { gender.value = key }
            }
        }
    }
}
