/*
 * The pieces the onboarding screens (HostOnboardingScreens.kt) put together: the agreement text
 * and its acceptance, the become-host checklist and submit bar, the payout and profile forms with
 * their save bars, the photo upload, the in-review re-check and the training cards with the quiz.
 * Writes go through the screen's SnackState, whose busy flag drives the buttons' loading state.
 */
package app.host

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.LegalHtml
import app.network.apiCall
import app.screens.AppCard
import app.screens.AppComponents
import app.screens.AppComponents.FormTextField
import app.screens.AppComponents.PillButton
import app.screens.AppComponents.PrimaryButton
import app.screens.ContentSuccess
import app.screens.LocalPalette
import app.screens.MutedText
import app.screens.Note
import app.screens.RadioRow
import app.screens.ScreenContent
import app.screens.ScreenModel
import app.screens.SnackState
import app.screens.StatusTone
import com.valvofen.core.api.Agreement
import com.valvofen.core.api.HostOnboarding
import com.valvofen.core.api.HostPhoto
import com.valvofen.core.api.HostProfileUpdate
import com.valvofen.core.api.PayoutAccountList
import com.valvofen.core.api.Training

/** The agreement's text. */
@Composable
internal fun AgreementBody(agreement: Agreement) {
    LegalHtml(agreement.body)
}

/** Accepts the host agreement and the community guidelines at [agreement]'s version, then [onDone]. */
internal fun acceptAgreement(runner: SnackState, onDone: () -> Unit, agreement: Agreement?) {
    runner.show {
        apiCall { AcceptHostAgreementCoroutine(it, agreement) }
        apiCall { AcceptGuidelinesCoroutine(it, agreement) }
        onDone()
    }
}

/**
 * Submits the application once the server allows it; until then the button opens the first step
 * that still needs work.
 */
@Composable
internal fun BecomeHostBottomBar(
    hostMe: ScreenModel<HostOnboarding>,
    runner: SnackState,
    onSubmitted: () -> Unit,
    onStep: (String) -> Unit,
) {
    val onboarding = (hostMe.state as? ContentSuccess)?.value as HostOnboarding? ?: return
    if (onboarding.canSubmit) {
        PrimaryButton(
            "Submit for review",
            {
                runner.show {
                    apiCall { it.submitOnboarding() }
                    onSubmitted()
                }
            },
            loading = runner.busy,
        )
    } else {
        val next = onboarding.steps.firstOrNull { it.status != "DONE" && it.status != "IN_REVIEW" }
        PrimaryButton("Continue", { if (next != null) onStep(next.id) }, enabled = next != null)
    }
}

/** The progress card, the change requests and one row per step; a row opens its step. */
@Composable
internal fun BecomeHostSteps(hostMe: ScreenModel<HostOnboarding>, onStep: (String) -> Unit) {
    ScreenContent(hostMe) { onboarding ->
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            AppCard {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OnboardingProgressCard(onboarding.steps.count { it.status == "DONE" }, onboarding)
                }
            }
            OnboardingChangeRequests(onboarding)
            onboarding.steps.forEach { step ->
                val (icon, title, subtitle) = HostOnboardingSteps[step.id]
                    ?: Triple(Icons.Filled.Info, app.screens.capitalize(step.id), "")
                AppCard(onClick = { onStep(step.id) }) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        Icon(icon, null, Modifier.size(24.dp), tint = LocalPalette.current.accent)
                        Column(Modifier.weight(1f)) {
                            Text(title, fontWeight = FontWeight.SemiBold, color = LocalPalette.current.text)
                            if (subtitle.isNotEmpty()) MutedText(subtitle)
                        }
                        StepStatusChip(step)
                    }
                }
            }
        }
    }
}

/** Saves the payout account (unless one exists) and the PAN, then [onDone]. */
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
) {
    PrimaryButton(
        "Save & continue",
        {
            runner.show(block = SubmitSequenceCoroutine(hasAccount, onDone, method, ifsc, accountNumber, upiId, pan))
        },
        enabled = canContinue && panValid,
        loading = runner.busy,
    )
}

/** The saved payout accounts, or a bank / UPI form when there is none; then the PAN field. */
@Composable
internal fun PayoutForm(
    accounts: ScreenModel<PayoutAccountList>,
    pan: MutableState<String>,
    panValid: Boolean,
    method: MutableState<String>,
    accountNumber: MutableState<String>,
    ifsc: MutableState<String>,
    upiId: MutableState<String>,
) {
    ScreenContent(accounts) { list ->
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (list.accounts.isNotEmpty()) {
                list.accounts.forEach { account ->
                    Note(
                        account.displayName + if (account.isPrimary) " \u00b7 Primary" else "",
                        if (account.isVerified) StatusTone.Ok else StatusTone.Gold,
                        Icons.Filled.AccountBalance,
                    )
                }
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    PillButton("Bank account", method.value == "BANK") { method.value = "BANK" }
                    PillButton("UPI", method.value == "UPI") { method.value = "UPI" }
                }
                if (method.value == "BANK") {
                    FormTextField(accountNumber.value, { accountNumber.value = it.filter(Char::isDigit) }, "Account number", keyboardType = 3, maxCharCount = 18)
                    FormTextField(ifsc.value, { ifsc.value = it.uppercase() }, "IFSC", placeholder = "ABCD0123456", maxCharCount = 11)
                } else {
                    FormTextField(upiId.value, { upiId.value = it.trim() }, "UPI ID", placeholder = "name@bank")
                }
            }
            FormTextField(
                pan.value,
                { pan.value = it.uppercase() },
                "PAN",
                placeholder = "ABCDE1234F",
                error = if (pan.value.isNotEmpty() && !panValid) "Enter a valid PAN" else null,
                maxCharCount = 10,
            )
        }
    }
}

/** Uploads the picked photo (nothing when the picker was dismissed), adds it, reloads [photos] and confirms. */
internal fun uploadPhoto(runner: SnackState, context: Context, photos: ScreenModel<List<HostPhoto>>, uri: Uri?) {
    if (uri == null) return
    runner.show(block = PhotoUploadFlow(context, uri, photos.model, runner, null, 0))
}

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
    pickPhoto: ActivityResultLauncher<String>,
    runner: SnackState,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Photos", fontWeight = FontWeight.SemiBold, color = LocalPalette.current.text)
        ScreenContent(photos) { list ->
            PhotoGrid(list, { pickPhoto.launch("image/*") }) { photo ->
                runner.show {
                    apiCall(PhotoDeleter(photo))
                    photos.reload()
                }
            }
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

/** Continue once the quiz is passed; otherwise submits the answers and shows the result. */
@Composable
internal fun TrainingBottomBar(
    training: ScreenModel<Training>,
    onDone: () -> Unit,
    answers: SnapshotStateMap<String, Number?>,
    runner: SnackState,
    result: MutableState<String?>,
) {
    val data = (training.state as? ContentSuccess)?.value as Training? ?: return
    if (data.passed) {
        PrimaryButton("Continue", onDone)
    } else {
        PrimaryButton(
            "Submit answers",
            {
                runner.show {
                    // Unanswered questions go as JSON null.
                    data.quiz.forEach { q -> if (q.id !in answers) answers[q.id] = null }
                    val r = apiCall { it.submitQuiz(answers) }
                    val hint = r.retryAfterS?.let { "Try again in " + ((it + 59) / 60) + " min." } ?: "Read the guides and try again."
                    result.value = if (r.passed) "You passed the quiz." else "You scored ${r.scorePct}%. $hint"
                    if (r.passed) training.reload()
                }
            },
            enabled = answers.values.count { it != null } == data.quiz.size,
            loading = runner.busy,
        )
    }
}

/** The training cards, then (after "Take the quiz") one group of options per question. */
@Composable
internal fun TrainingContent(
    training: ScreenModel<Training>,
    showQuiz: MutableState<Boolean>,
    result: MutableState<String?>,
    answers: SnapshotStateMap<String, Number?>,
) {
    ScreenContent(training) { data ->
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            data.cards.forEach { card ->
                AppCard {
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text(card.title, fontWeight = FontWeight.SemiBold, color = LocalPalette.current.text)
                        AppComponents.BodyText(card.bodyHtml.replace(Regex("<[^>]+>"), "").trim())
                    }
                }
            }
            result.value?.let { Note(it, if (data.passed) StatusTone.Ok else StatusTone.Gold, Icons.Filled.CheckCircle) }
            if (data.passed) return@Column
            if (!showQuiz.value) {
                Text(
                    "Take the quiz",
                    Modifier.fillMaxWidth().clickable { showQuiz.value = true }.padding(vertical = 8.dp),
                    color = LocalPalette.current.accentText,
                    fontWeight = FontWeight.SemiBold,
                )
            } else {
                data.quiz.forEachIndexed { index, q ->
                    Text("${index + 1}. ${q.question}", fontWeight = FontWeight.SemiBold, color = LocalPalette.current.text)
                    q.options.forEachIndexed { option, label ->
                        RadioRow(label, answers[q.id] == option) { answers[q.id] = option }
                    }
                }
            }
        }
    }
}
