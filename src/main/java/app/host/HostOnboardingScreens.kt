/*
 * Compose screens for a host onboarding flow: profile and photos, payout and PAN details, the host
 * agreement, training, a step overview, a launch router and a review status page. Each screen
 * loads server data with rememberScreenModel under a string key, keeps form input in rememberSaveable
 * state, and sends writes through an action runner whose busy flag drives the buttons' loading
 * state. The screens pass these state holders to bottom-bar and content composables and helper
 * functions, so the form and its submit button read and write the same values. Navigation is left
 * to the caller's lambdas, and the API's status strings choose which pills and panels appear.
 */
package app.host

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle

import app.chat.ActionDispatcher
import app.network.apiCall
import app.calls.HostStatusUpdateCall
import app.screens.AppComponents.CheckboxRow
import app.screens.AppComponents.PrimaryButton
import app.screens.ContentSuccess
import app.screens.HostScreenLambda
import app.screens.LoadingScreen
import app.screens.MultiLambda
import app.screens.LocalPalette
import app.screens.MutedText
import app.screens.Note
import app.screens.OnLifecycleEvent
import app.screens.Pill
import app.screens.Screen
import app.screens.ScreenContent
import app.screens.StatusScreen
import app.screens.StatusTone
import app.screens.Thumbnail
import app.screens.TopBar
import app.screens.rememberScreenModel
import app.screens.rememberSnackState
import app.upload.ApiException

import com.valvofen.core.api.Agreement
import com.valvofen.core.api.HostOnboarding
import com.valvofen.core.api.HostPhoto
import com.valvofen.core.api.OnboardingStep
import com.valvofen.core.api.PayoutAccountList
import com.valvofen.core.api.QuizResult
import com.valvofen.core.api.Training

/** Onboarding steps by key: icon, title and short description. */
val HostOnboardingSteps: Map<String, Triple<ImageVector, String, String>> = mapOf(
    "profile" to Triple(Icons.Filled.Person, "Profile", "Name, bio, languages"),
    "photos" to Triple(Icons.Filled.Photo, "Photos", "3\u20136 clear photos of your face"),
    "kyc" to Triple(Icons.Filled.VerifiedUser, "Identity check", "Aadhaar via DigiLocker + selfie"),
    "payout" to Triple(Icons.Filled.AccountBalance, "Payout details", "Bank account or UPI"),
    "pan" to Triple(Icons.Filled.Description, "PAN", "Needed for TDS"),
    "agreement" to Triple(Icons.Filled.Description, "Agreement", "Host agreement & guidelines"),
    "training" to Triple(Icons.Filled.School, "Training", "Short guides + quiz"),
)

/**
 * Shows the current agreement text and asks for two separate checkboxes before accepting, unless
 * the server already reports this version as accepted.
 */
@Composable
fun AgreementScreen(onBack: () -> Unit, onDone: () -> Unit) {
    val agreement = rememberScreenModel("agreement") { apiCall { HostAgreementFetcher(it) } }
    val accepted = rememberSaveable { mutableStateOf(false) }
    val agreedGuidelines = rememberSaveable { mutableStateOf(false) }
    val runner = rememberSnackState()
    val colors = LocalPalette.current
    Column(Modifier.fillMaxSize().background(colors.background)) {
        // The data is null until the model reaches the ContentSuccess state, so the subtitle has no
        // version and the accept button stays disabled while loading or after a failure.
        val data = (agreement.state as? ContentSuccess)?.value as Agreement?
        TopBar("Host agreement", onBack, data?.let { "Step 4 of 5 \u00b7 Version " + it.version })
        // weight(1f) lets the agreement body take all the space left over, so the checkboxes and
        // button stay pinned at the bottom.
        Box(Modifier.weight(1f).padding(horizontal = 4.dp)) {
            ScreenContent(agreement) { AgreementBody(it) }
        }
        Column(Modifier.padding(horizontal = 20.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // A version the server reports as accepted skips the checkboxes and goes straight to
            // Continue.
            if (data != null && data.accepted) {
                Note("You accepted this version.", StatusTone.Ok, Icons.Filled.CheckCircle)
                PrimaryButton("Continue", onDone)
            } else {
                CheckboxRow("I have read and accept the Host Agreement.", accepted.value) { accepted.value = it }
                CheckboxRow("I agree to the Community Guidelines and understand calls are moderated.", agreedGuidelines.value) {
                    agreedGuidelines.value = it
                }
                // The button is enabled only when both boxes are ticked and data has loaded, so
                // acceptAgreement is only called from here with a non-null agreement.
                PrimaryButton(
                    "Accept & continue",
                    { acceptAgreement(runner, onDone, data) },
                    enabled = accepted.value && agreedGuidelines.value && data != null,
                    loading = runner.busy,
                )
            }
        }
    }
}

/**
 * Keeps a loading screen up while HostOnboardingRouter picks one of the four destinations.
 */
@Composable
fun HostLaunchScreen(onLogin: () -> Unit, onOnboarding: () -> Unit, onReview: () -> Unit, onHome: () -> Unit) {
    // Keyed on Unit, the routing runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { HostOnboardingRouter(onLogin, onHome, onReview, onOnboarding).run() }
    LoadingScreen()
}

/**
 * Lists the onboarding steps from the host-me data and offers submission from the bottom bar,
 * which shares the same resource and runner.
 */
@Composable
fun BecomeHostScreen(onStep: (String) -> Unit, onSubmitted: () -> Unit) {
    val hostMe = rememberScreenModel("host-me") { apiCall { it.loadHostMe() } }
    // Reloading on every ON_RESUME refreshes step progress whenever this screen becomes active
    // again, for example after returning from a step screen.
    OnLifecycleEvent { event -> if (event == Lifecycle.Event.ON_RESUME) hostMe.reload() }
    val runner = rememberSnackState()
    Screen(
        "Become a host",
        bottomBar = { BecomeHostBottomBar(hostMe, runner, onSubmitted, onStep) },
        content = { BecomeHostSteps(hostMe, onStep) },
    )
}

@Composable
fun PayoutScreen(onBack: () -> Unit, onDone: () -> Unit) {
    // "BANK" is the default; any other value takes the UPI branch of the check below.
    val method = rememberSaveable { mutableStateOf("BANK") }
    val accountNumber = rememberSaveable { mutableStateOf("") }
    val ifsc = rememberSaveable { mutableStateOf("") }
    val upiId = rememberSaveable { mutableStateOf("") }
    val pan = rememberSaveable { mutableStateOf("") }
    val accounts = rememberScreenModel("payout-accounts") { apiCall { it.loadHostPayoutAccounts() } }
    val runner = rememberSnackState()
    // Checked on every recomposition against the exact uppercase form: five letters, four digits,
    // one letter, so "ABCDE1234F" passes and "abcde1234f" does not.
    val panValid = Regex("^[A-Z]{5}[0-9]{4}[A-Z]$").matches(pan.value)
    // The list is null while loading or on error, which makes hasAccount false, so the entered
    // details must then be valid.
    val accountList = (accounts.state as? ContentSuccess)?.value as PayoutAccountList?
    val hasAccount = !accountList?.accounts.isNullOrEmpty()
    // An existing payout account is enough; otherwise the entered bank or UPI details must be valid
    val canContinue = hasAccount || if (method.value == "BANK") {
        // For example, a 9-digit account number with IFSC "ABCD0123456" (four letters, a zero, six
        // letters or digits) passes; an 8-digit number fails whatever the IFSC.
        accountNumber.value.length in 9..18 && Regex("^[A-Z]{4}0[A-Z0-9]{6}$").matches(ifsc.value)
    } else {
        // The only UPI check is an '@' somewhere in the ID.
        upiId.value.contains('@')
    }
    Screen(
        "Payout details",
        onBack = onBack,
        subtitle = "Step 3 of 5",
        bottomBar = { PayoutBottomBar(canContinue, panValid, runner, hasAccount, method, accountNumber, ifsc, upiId, pan, onDone) },
        content = { PayoutForm(accounts, pan, panValid, method, accountNumber, ifsc, upiId) },
    )
}

/**
 * Lays out the photos as a three-column grid of tiles with a 0.8 aspect ratio, each tile showing
 * status pills and a remove button, plus an add tile.
 */
@Composable
fun PhotoGrid(list: List<HostPhoto>, onAdd: () -> Unit, onRemove: (HostPhoto) -> Unit) {
    val colors = LocalPalette.current
    // Photos in order, followed by an "add" slot while fewer than six are uploaded
    val slots: List<HostPhoto?> = list.sortedBy { it.position }.map<HostPhoto, HostPhoto?> { it } +
        (if (list.size < 6) listOf(null) else emptyList())
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // For example, four photos give five slots, split into a row of three and a row of two.
        slots.chunked(3).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEachIndexed { index, photo ->
                    Box(
                        Modifier.weight(1f).aspectRatio(0.8f).clip(RoundedCornerShape(12.dp)).then(
                            if (photo == null) {
                                // Only the empty add slot gets a border, a surface background and
                                // a click handler; photo tiles are clickable only through their
                                // remove button.
                                Modifier.border(1.5.dp, colors.line, RoundedCornerShape(12.dp))
                                    .background(colors.surface)
                                    .clickable(onClick = onAdd)
                            } else {
                                Modifier
                            }
                        )
                    ) {
                        if (photo == null) {
                            Column(
                                Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Icon(Icons.Filled.AddAPhoto, "Add photo", tint = colors.mutedText)
                                MutedText("Add", fontSize = 12.sp)
                            }
                        } else {
                            // photo.id is passed along with the URL, so the image component gets a
                            // value that stays with the photo.
                            Thumbnail(photo.url, "Profile photo", Modifier.fillMaxSize(), photo.id)
                            Row(Modifier.padding(6.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                                // The photo at position 0 gets the Main pill, whatever order the
                                // list arrived in.
                                if (photo.position == 0L) Pill("Main", StatusTone.Acc)
                                // There is no else branch, so any status other than PENDING or
                                // REJECTED shows no status pill.
                                when (photo.status) {
                                    "PENDING" -> Pill("In review", StatusTone.Gold)
                                    "REJECTED" -> Pill("Rejected", StatusTone.Bad)
                                }
                            }
                            // This is a small round button in the top-end corner over the image;
                            // it passes the whole HostPhoto to onRemove.
                            Box(
                                Modifier.align(Alignment.TopEnd)
                                    .padding(4.dp)
                                    .size(28.dp)
                                    .clip(RoundedCornerShape(14.dp))
                                    .background(Color(0x99000000))
                                    .clickable { onRemove(photo) },
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(Icons.Filled.Close, "Remove photo", Modifier.size(16.dp), tint = Color.White)
                            }
                        }
                    }
                    // Pad the last row so every tile keeps the same width
                    if (index == row.lastIndex) {
                        // A last row of two slots gets one spacer and a full row gets none,
                        // because 3 - row.size is then 0.
                        repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                    }
                }
            }
        }
    }
}

/**
 * Collects the profile fields in saveable state and uploads photos picked through the system
 * content picker, refreshing the same photos resource that the form shows.
 */
@Composable
fun ProfileScreen(onBack: () -> Unit, onDone: () -> Unit) {
    val context = LocalContext.current
    val photos = rememberScreenModel("host-photos") { apiCall { it.loadHostPhotos() } }
    val name = rememberSaveable { mutableStateOf("") }
    val bio = rememberSaveable { mutableStateOf("") }
    val languages = rememberSaveable { mutableStateOf("") }
    val gender = rememberSaveable { mutableStateOf("") }
    val runner = rememberSnackState()
    // The picker hands back a null Uri when it is dismissed, and that value goes to
    // UriPickHandler variant 0, which uploads only a picked photo.
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), UriPickHandler(runner, context, photos.model, 0) as (Uri?) -> Unit)
    Screen(
        "Your profile",
        onBack = onBack,
        subtitle = "Step 1 of 5",
        bottomBar = { ProfileBottomBar(runner, name, bio, gender, languages, onDone) },
        content = { ProfileForm(photos, name, languages, bio, gender, pickPhoto, runner) },
    )
}

/**
 * Turns the onboarding status string into a status panel; any value other than the three named
 * ones is shown as under review, with the step list.
 */
@Composable
fun HostOnboardingStatus(
    onboarding: HostOnboarding, onFix: () -> Unit, onApproved: () -> Unit, onSupport: () -> Unit,
) {
    when (onboarding.status) {
        "APPROVED" -> StatusScreen(
            Icons.Filled.CheckCircle, StatusTone.Ok, "You're approved!",
            "Welcome to Hostly. Go online whenever you're ready to take calls.",
            actions = { PrimaryButton("Go online", onApproved) },
        )
        "CHANGES_REQUESTED" -> StatusScreen(
            Icons.Filled.Edit, StatusTone.Bad, "A few changes needed", "Your application can't be approved yet.",
            extra = { OnboardingChangeRequests(onboarding) },
            actions = {
                PrimaryButton("Fix the items below", onFix)
                TextButton(onClick = onSupport) { Text("Talk to support") }
            },
        )
        "REJECTED" -> {
            // An empty reasons list joins to a blank string, which selects the generic message
            // below.
            val reasons = onboarding.changeRequests.joinToString("\n")
            StatusScreen(
                Icons.Filled.Close, StatusTone.Bad, "Application not approved",
                if (reasons.isBlank()) "Unfortunately we can't approve your application." else reasons,
                actions = { TextButton(onClick = onSupport) { Text("Talk to support") } },
            )
        }
        else -> StatusScreen(
            Icons.Filled.Schedule, StatusTone.Gold, "Application under review",
            "We review applications within 24 hours and will notify you as soon as you're approved.",
            extra = { OnboardingStepsCard(onboarding) },
            actions = { TextButton(onClick = onSupport) { Text("Talk to support") } },
        )
    }
}

/**
 * Shows the host's application status and keeps checking it for as long as it stays in review.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HostReviewScreen(onFix: () -> Unit, onApproved: () -> Unit, onSupport: () -> Unit, onOpen: (String) -> Unit) {
    val hostMe = rememberScreenModel("host-me") { apiCall { it.loadHostMe() } }
    val state = hostMe.state
    // Keyed on the load state, the effect is cancelled and restarted each time the state changes,
    // so awaitOnboardingSubmitted always sees the latest load.
    LaunchedEffect(state) { hostMe.model.awaitOnboardingSubmitted() }
    // A realtime event (the review team's decision) loads it again at once.
    LaunchedEffect(hostMe.model) { hostMe.model.collectOnboardingFlow() }
    // "Go online" once approved runs the dashboard's status action (HostStatusUpdateCall kind 7) on the
    // "dashboard" model, then goes on; a KYC_REQUIRED refusal opens the re-check (MultiLambda kind 1).
    val dashboard = rememberScreenModel("dashboard") { apiCall { it.loadHostDashboard() } }
    val runner = rememberSnackState()
    val goOnline: () -> Unit = {
        runner.show(MultiLambda(1, onOpen) as (ApiException) -> Boolean) { HostStatusUpdateCall(dashboard.model, "ONLINE", null, null, 7)(); onApproved() }
    }
    val current = hostMe.state
    if (current is ContentSuccess) {
        HostOnboardingStatus(current.value as HostOnboarding, onFix, goOnline, onSupport)
    } else {
        // Only non-loaded states get here, so ScreenContent draws the loading or error view and
        // its content lambda is left empty.
        ScreenContent(hostMe) { }
    }
}

/**
 * Shows the training material and quiz (HostScreenLambda's training kind), and the bottom bar
 * submits the answers collected by the content (ActionDispatcher kind 14).
 */
@Composable
fun TrainingScreen(onBack: () -> Unit, onDone: () -> Unit) {
    val training = rememberScreenModel("training") { apiCall { it.getHostTraining() } }
    // The answers and the result use plain remember, so unlike the open card they are reset if the
    // activity is recreated.
    val answers = remember { mutableStateMapOf<String, Int>() }
    val result = remember { mutableStateOf<QuizResult?>(null) }
    val openCard = rememberSaveable { mutableStateOf<String?>(null) }
    val runner = rememberSnackState()
    val body = remember(training, openCard, result, answers) { HostScreenLambda(training.model, openCard, result, answers, 11) }
    val submit = remember(runner, answers, result) { ActionDispatcher(runner, answers, result, 14) }
    val data = (training.state as? ContentSuccess)?.value as Training?
    Screen(
        "Training",
        onBack = onBack,
        subtitle = "Step 5 of 5",
        bottomBar = {
            if (data?.passed == true || result.value?.passed == true) PrimaryButton("Continue", onDone)
            else if (data != null) PrimaryButton("Submit answers", submit, enabled = answers.size == data.quiz.size, loading = runner.busy)
        },
        content = { body.invoke(Unit, currentComposer, 0) },
    )
}

/**
 * Any status other than DONE, IN_REVIEW or FAILED, including an unknown one, is shown as To do.
 */
@Composable
fun StepStatusChip(step: OnboardingStep) {
    when (step.status) {
        "DONE" -> Pill("Done", StatusTone.Ok)
        "IN_REVIEW" -> Pill("In review", StatusTone.Gold)
        "FAILED" -> Pill("Fix needed", StatusTone.Bad)
        else -> Pill("To do", StatusTone.Mut)
    }
}
