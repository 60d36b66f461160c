/*
 * The host routes that had no screen of their own: photos, rate card, safety, earnings, the
 * profile menu, sign-in and the identity (KYC) check. Each draws the kit and the existing host
 * bodies (PhotoGrid, RateReviewContent, ScreenContentLambda, IdentityVerificationScreen,
 * KycActionButton) over their loaders; navigation is left to the route's callbacks.
 */
package app.routes

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.core.AppContainer
import app.host.DocumentType
import app.chat.DataRefresher
import app.chat.LambdaFactory
import app.chat.StringStateContent
import app.host.refreshHost
import app.host.AwaitResultCall
import app.host.EarningsListOrCamera
import app.host.loadEarningsList
import app.screens.collectFlow
import app.host.IdentityVerificationScreen
import app.host.KycStatusContent
import app.host.KycActionButton
import app.host.awaitKycReview
import app.host.GetHostKycCoroutine
import app.host.KycStatusCall
import app.host.loadHostPhotos
import app.photo.PhotoRow
import app.screens.LoadStateLists
import app.host.GetHostRateCardCoroutine
import app.host.HostProfileContent
import app.host.LogOutDialog
import app.host.HostPhotoListContent
import app.host.HostScreenContent
import app.host.UriPickHandler
import app.host.hostRateReview
import app.host.loadHostProfileChanges
import com.valvofen.core.api.ProfileChangeList
import app.host.RateReviewContent
import app.network.apiCall
import app.screens.AppComponents
import app.screens.BlockViewModel
import app.screens.HostScreenLambda
import app.screens.ContentSuccess
import app.screens.LocalPalette
import app.screens.MenuRow
import app.screens.Screen
import app.screens.ScreenContent
import app.screens.ScreenModel
import app.screens.ScreenScaffold
import app.screens.rememberPagedModel
import app.screens.rememberScreenModel
import app.screens.rememberSnackState
import com.valvofen.core.api.EarningItem
import com.valvofen.core.api.HostPhoto
import com.valvofen.core.api.KycStatus
import screens.HostViewModel
import screens.ScreenContentLambda

object HostRouteScreens {
    /**
     * Photos & bio: the photo grid (HostPhotoListContent kind 0: the add tile opens the picker
     * through LauncherAction kind 1, the picked photo goes to UriPickHandler variant 0; a remove
     * runs PhotoActionHandler kind 0), the bio change sent for review (HostProfileContent kind 0) and
     * the profile changes not yet approved (HostScreenContent index 2).
     */
    @Composable
    fun Photos(onBack: () -> Unit) {
        val context = LocalContext.current
        val photos = rememberScreenModel<List<HostPhoto>>("host-photos") { apiCall { it.loadHostPhotos() } }
        val changes = rememberScreenModel<ProfileChangeList>("host-profile-changes") { apiCall { it.loadHostProfileChanges() } }
        val runner = rememberSnackState()
        val bio = rememberSaveable { mutableStateOf("") }
        @Suppress("UNCHECKED_CAST")
        val pick = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), UriPickHandler(runner, context, photos.model, 0) as (Uri?) -> Unit)
        val photoList = remember(pick, runner, photos.model) { HostPhotoListContent(pick, runner, photos.model, 0) }
        val submitBio = remember(runner, changes, bio) { HostProfileContent(runner, changes.model, bio) }
        Screen("Photos & bio", onBack) {
            ScreenContent(photos) { list -> photoList(list) }
            AppComponents.WeightedLabel("Bio")
            AppComponents.FormTextField(bio.value, { bio.value = it }, "New bio", placeholder = "A few lines about you", minLines = 3, maxCharCount = 300)
            submitBio(Unit)
            ScreenContent(changes) { list -> HostScreenContent.profileChangeList(list) }
        }
    }

    /** The platform rate card and the rate-review request form with its past requests. */
    @Composable
    fun RateCard(onBack: () -> Unit) {
        val card = rememberScreenModel("rate-card") { apiCall { GetHostRateCardCoroutine(it) } }
        val reviews = rememberScreenModel("rate-reviews") { apiCall { hostRateReview(it) } }
        val text = rememberSaveable { mutableStateOf("") }
        val gate = rememberSnackState()
        Screen("Rate card", onBack) { RateReviewContent(card, reviews, text, gate) }
    }

    /**
     * Safety centre (HostScreenLambda kind 4): the call-permission card, the call guide, the
     * guideline, agreement and privacy pages ([onPolicy] gets the slug) and the reports list.
     */
    @Composable
    fun Safety(onBack: () -> Unit, onPolicy: (Any?) -> Unit, onTickets: () -> Unit) {
        val context = LocalContext.current
        val showGuide = rememberSaveable { mutableStateOf(false) }
        val body = remember(context, onPolicy, onTickets, showGuide) { HostScreenLambda(context, onPolicy, onTickets, showGuide, 4) }
        Screen("Safety centre", onBack) { body.invoke(Unit, currentComposer, 0) }
    }

    /**
     * The earnings list (EarningsListOrCamera mode 0): the overview (ScreenContentLambda kind 8: balance,
     * Withdraw, range tabs and chart) over the summary, the type filter (StringStateContent kind 2), then
     * the paged earnings history of the range and type (loadEarningsList), each row an
     * EarningRowRenderer; a row opens through [onOpen].
     */
    @Composable
    fun Earnings(onOpen: (Any?) -> Unit, onPayouts: () -> Unit, onRoute: (Any?) -> Unit) {
        val colors = LocalPalette.current
        val range = rememberSaveable { mutableStateOf("today") }
        val filter = rememberSaveable { mutableStateOf("all") }
        val summary = rememberScreenModel("earnings-summary", DataRefresher(1, range))
        val paged = rememberPagedModel<EarningItem>("earnings-items") { cursor -> loadEarningsList(filter, range.value, cursor) }
        // The range, the type and each return to the tab (after a withdrawal) load the summary and
        // the history again; earnings.updated (a new ledger entry, a payout) reloads the totals
        // (refreshHost) and the history (AwaitResultCall).
        LaunchedEffect(range.value) { if (summary.state is ContentSuccess) summary.reload() }
        LaunchedEffect(range.value, filter.value) { if (paged.model.initialized) paged.reload() }
        LaunchedEffect(summary.model) { refreshHost(summary.model) }
        LaunchedEffect(paged.model, block = AwaitResultCall(paged.model))
        @Suppress("UNCHECKED_CAST")
        val body = remember(paged.model, summary.model, colors, range, filter, onRoute, onOpen) {
            EarningsListOrCamera(paged.model, summary.model, colors, range, onRoute as (String) -> Unit, filter, onOpen as (String) -> Unit)
        }
        val listState = rememberLazyListState()
        LaunchedEffect(listState, paged.model) { collectFlow(listState, paged.model) }
        AppComponents.ScreenScaffold(
            "Earnings",
            actions = { TextButton(onClick = onPayouts) { Text("Payouts") } },
        ) { padding ->
            LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = padding, verticalArrangement = Arrangement.spacedBy(8.dp)) { body(this) }
        }
    }

    /** The profile menu (ScreenContentLambda kind 5), quick replies, and the log-out confirmation. */
    @Composable
    fun Profile(onNavigate: (Any?) -> Unit, onQuickReplies: () -> Unit, onSignedOut: () -> Unit) {
        val vm = viewModel { HostViewModel() }
        val logOutDialog = rememberSaveable { mutableStateOf(false) }
        val menu = remember(vm, onNavigate, logOutDialog) { ScreenContentLambda(vm, { route: String -> onNavigate(route) }, logOutDialog, 5) }
        AppComponents.ScreenScaffold("Profile") { padding ->
            Column(Modifier.verticalScroll(rememberScrollState()).padding(padding), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                MenuRow(Icons.Filled.QuestionAnswer, "Quick replies", onQuickReplies)
                menu(null)
            }
        }
        if (logOutDialog.value) {
            LogOutDialog({
                AppContainer.reset()
                onSignedOut()
            }, { logOutDialog.value = false })
        }
    }

    /**
     * Google sign-in: the intro with the sign-in error (StringStateContent kind 0), then the button,
     * whose action (LambdaFactory kind 0) signs in; [onSignedIn] gets the AuthResult once the tokens are stored.
     */
    @Composable
    fun SignIn(onSignedIn: (Any?) -> Unit) {
        val context = LocalContext.current
        val error = remember { mutableStateOf<String?>(null) }
        val runner = rememberSnackState()
        val intro = remember(error) { StringStateContent(error) }
        val signIn = remember(runner, error, context, onSignedIn) { LambdaFactory(runner, error, context, onSignedIn) }
        Column(
            Modifier.fillMaxSize().background(LocalPalette.current.background).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            intro(null)
            AppComponents.PrimaryButton("Continue with Google", signIn, loading = runner.busy)
        }
    }

    /**
     * The identity re-check (profile menu, a push, app://kyc): the status, then a new selfie from
     * the camera submitted on its own (HostScreenLambda kind 8, "Submit selfie").
     */
    @Composable
    fun KycRecheck(onBack: () -> Unit) {
        val context = LocalContext.current
        val model = rememberScreenModel("host-kyc") { apiCall { GetHostKycCoroutine(it) } }.model
        val selfie = remember { mutableStateOf<Uri?>(null) }
        val gate = rememberSnackState()
        val bar = remember(gate, context, selfie, model) { HostScreenLambda(gate, context, selfie, model, 8) }
        // While the documents are in manual review there is no selfie to send, and the status is
        // loaded again every 30 s.
        val inReview = ((model.state as? ContentSuccess)?.value as KycStatus?)?.status == "MANUAL_REVIEW"
        LaunchedEffect(model.state) { awaitKycReview(model) }
        Screen("Identity check", onBack, bottomBar = { if (!inReview) bar.invoke(Unit, currentComposer, 0) }) {
            LoadStateLists.LoadedList(model, KycStatusContent)
            if (!inReview) PhotoRow("Selfie", "Good light, no mask or sunglasses.", selfie.value, selfie = true) { selfie.value = it }
        }
    }
}

object KycScreens {
    /**
     * The identity step: the status and, once started, the document form
     * (IdentityVerificationScreen), with KycActionButton's button under it.
     */
    @Composable
    fun IdentityStep(onBack: () -> Unit, onDone: () -> Unit) {
        val context = LocalContext.current
        val kyc = rememberScreenModel<KycStatus>("host-kyc") { apiCall(KycStatusCall()) as KycStatus }
        val model = kyc.model
        val status = (kyc.state as? ContentSuccess)?.value as KycStatus?
        val showForm = rememberSaveable { mutableStateOf(false) }
        val docType = rememberSaveable { mutableStateOf(DocumentType.AADHAAR) }
        val number = rememberSaveable { mutableStateOf("") }
        val fullName = rememberSaveable { mutableStateOf("") }
        val dob = rememberSaveable { mutableStateOf("") }
        val front = remember { mutableStateOf<Uri?>(null) }
        val back = remember { mutableStateOf<Uri?>(null) }
        val selfie = remember { mutableStateOf<Uri?>(null) }
        val consent = rememberSaveable { mutableStateOf(false) }
        val gate = rememberSnackState()
        val numberError = when {
            number.value.isEmpty() -> null
            docType.value == DocumentType.AADHAAR && !Regex("^[0-9]{12}$").matches(number.value) -> "Enter the 12 digits"
            docType.value == DocumentType.PAN && !Regex("^[A-Z]{5}[0-9]{4}[A-Z]$").matches(number.value) -> "Enter a valid PAN"
            else -> null
        }
        val dobError = if (dob.value.isEmpty() || Regex("^\\d{2}/\\d{2}/\\d{4}$").matches(dob.value)) null else "Use DD/MM/YYYY"
        val canSubmit = consent.value && number.value.isNotBlank() && numberError == null && dobError == null &&
            fullName.value.isNotBlank() && front.value != null && selfie.value != null &&
            (back.value != null || !docType.value.backRequired)
        // While the documents are in manual review, the status is loaded again every 30 s.
        LaunchedEffect(model.state) { awaitKycReview(model) }
        val body = IdentityVerificationScreen(model, showForm.value, number, numberError, fullName, dob, dobError, front, back, selfie, consent, docType)
        Screen(
            "Identity check",
            onBack,
            bottomBar = {
                KycActionButton(
                    status, showForm.value, showForm, gate, context, front, back, docType, selfie,
                    fullName.value.trim(), number, dob.value, kyc, canSubmit, onDone,
                )
            },
        ) { Column(verticalArrangement = Arrangement.spacedBy(12.dp)) { body() } }
    }
}
