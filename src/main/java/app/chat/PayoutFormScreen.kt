/*
 * Builds Compose form sections that read and write MutableState holders owned by the caller, so
 * the form values live outside these functions and the same holders are passed on to the submit
 * helpers. The support ticket section edits a topic, a subject, a description and a capped
 * screenshot list. The payout section switches its fields by the chosen method and enables its
 * button only after a per-method check. The profile button applies similar checks before saving.
 * Submits go through addPayoutMethod and saveProfile with a SnackState whose busy drives the
 * button's loading flag, and SnackHost wraps sections so status messages can appear.
 */
package app.chat

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.AppComponents.BodyText
import app.screens.AppComponents
import app.screens.AppComponents.FormTextField
import app.screens.Banner
import app.screens.Palette
import app.screens.AppComponents.PrimaryButton
import app.screens.FilterChips
import app.screens.SingleChoiceGroup
import app.screens.SnackHost
import app.screens.SnackState
import app.screens.BlockViewModel
import app.screens.StatusTone
import app.screens.capitalize
import coil.compose.AsyncImage

/**
 * Every edit writes straight back into the passed states, and the screenshot list is changed in
 * place, so adding or removing an image recomposes the thumbnail row.
 */
@Composable
internal fun ColumnScope.SupportTicketForm(
  topicState: MutableState<String>,
  linkedCallId: String?,
  subjectState: MutableState<String>,
  descriptionState: MutableState<String>,
  screenshots: SnapshotStateList<Uri>,
  pickScreenshot: ActivityResultLauncher<String>,
) {
    Text("Topic", fontSize = 13.sp, fontWeight = FontWeight.Medium)
    // The single current topic is wrapped in a set, so exactly one option shows as chosen, and
    // picking another replaces it.
    SingleChoiceGroup(
        options = TicketCategories,
        selected = setOf(topicState.value),
        onSelect = { topicState.value = it },
        label = { capitalize(it) },
    )

    // The linked-call note appears only when a call id is passed; a null id just hides it.
    if (linkedCallId != null) {
        AppComponents.Banner(
            text = "This ticket is linked to the call you selected.",
            tone = StatusTone.Acc,
        )
    }

    FormTextField(
        value = subjectState.value,
        onValueChange = { subjectState.value = it },
        label = "Subject",
        placeholder = "e.g. Charged for a dropped call",
        maxCharCount = 120,
    )

    FormTextField(
        value = descriptionState.value,
        onValueChange = { descriptionState.value = it },
        label = "Describe the issue",
        placeholder = "What happened? Include times if you can.",
        minLines = 4,
        maxCharCount = 2000,
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each attached screenshot is a thumbnail that removes itself when tapped.
        for (uri in screenshots) {
            // Tapping a thumbnail removes that Uri from the shared list; if the same Uri was
            // attached twice, remove drops only the first occurrence.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Palette.colors.surfaceVariant)
                    .clickable { screenshots.remove(uri) },
                contentAlignment = Alignment.Center,
            ) {
                AsyncImage(
                    model = uri,
                    contentDescription = "Screenshot (tap to remove)",
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        // The add tile shows only while fewer than three screenshots are attached: with 2 it
        // appears, with 3 it is hidden; tapping it launches the picker filtered to image MIME
        // types.
        if (screenshots.size < 3) {
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, Palette.colors.line, RoundedCornerShape(12.dp))
                    .clickable { pickScreenshot.launch("image/*") },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Filled.AddPhotoAlternate,
                    contentDescription = "Add screenshot",
                    tint = Palette.colors.mutedText,
                )
            }
        }
        BodyText(
            text = "Add up to 3 screenshots",
            fontSize = 12.5.sp,
        )
    }
}

/**
 * The submit button is enabled only when the visible fields pass their check; switching methods
 * keeps the hidden method's values in their states.
 */
@Composable
internal fun ColumnScope.AddPayoutMethodForm(
  snack: SnackState,
  submitter: SnackState,
  methodState: MutableState<String>,
  accountNumberState: MutableState<String>,
  ifscState: MutableState<String>,
  upiIdState: MutableState<String>,
  accounts: BlockViewModel,
) {
    SnackHost(snack) { SubmitStatus(submitter, snack) }
    Text("Add a method", fontWeight = FontWeight.SemiBold)
    FilterChips(
        options = listOf("BANK", "UPI"),
        selected = methodState.value,
        onSelect = { methodState.value = it },
        label = { payoutMethodLabel(it) },
    )
    // Any value other than BANK falls to the UPI branch, so the else covers UPI and any unexpected
    // method string.
    if (methodState.value == "BANK") {
        FormTextField(
            value = accountNumberState.value,
            onValueChange = { accountNumberState.value = it },
            label = "Account number",
            keyboardType = 3,
        )
        FormTextField(
            value = ifscState.value,
            onValueChange = { ifscState.value = it },
            label = "IFSC",
        )
    } else {
        FormTextField(
            value = upiIdState.value,
            onValueChange = { upiIdState.value = it },
            label = "UPI ID",
            placeholder = "name@okhdfc",
        )
    }
    AppComponents.Banner(
        text = "Adding or changing a payout method holds payouts for a short cooling period. This protects you if your phone is lost.",
        tone = StatusTone.Gold,
        icon = Icons.Filled.Lock,
    )
    // The check mirrors the branch on screen. For BANK, the account number needs 9 or more
    // characters and the IFSC exactly 11, so 12 digits plus an 11-character code passes. Otherwise
    // the UPI ID only needs an @ somewhere, so "a@" passes.
    val valid = if (methodState.value == "BANK") {
        accountNumberState.value.length >= 9 && ifscState.value.length == 11
    } else {
        upiIdState.value.contains('@')
    }
    // The click passes all four field states, so the helper receives both bank and UPI values
    // whichever is shown.
    PrimaryButton(
        text = "Add & verify",
        onClick = { addPayoutMethod(submitter, snack, methodState, accountNumberState, ifscState, upiIdState, accounts) },
        enabled = valid,
        loading = submitter.busy,
    )
}

@Composable
internal fun ColumnScope.SnackScreenContent(
  snack: SnackState,
  colors: Palette,
  primaryState: MutableState<String>,
  submitter: SnackState,
  secondaryState: MutableState<String>,
  content: @Composable ColumnScope.() -> Unit,
) {
    // Renders ScreenSection inside the snack host, passing every argument through unchanged.
    SnackHost(snack) { ScreenSection(colors, primaryState, submitter, secondaryState, content) }
}

@Composable
internal fun ColumnScope.ProfileSaveButton(
  submitter: SnackState,
  nameState: MutableState<String>,
  cityState: MutableState<String>,
  languagesState: MutableState<List<String>>,
  phoneState: MutableState<String>,
  onSaved: () -> Unit,
) {
    // The name is trimmed before the 3-character minimum, so "  Al " fails. The city only has to
    // be non-blank and at least one language is needed. The phone is not trimmed and must be
    // exactly 10 characters, so a leading space counts toward the length.
    val valid = nameState.value.trim().length >= 3 &&
        !cityState.value.isBlank() &&
        languagesState.value.isNotEmpty() &&
        phoneState.value.length == 10
    // onSaved is handed to saveProfile rather than called here, and the button shows loading while
    // the submitter is busy.
    PrimaryButton(
        text = "Save & continue",
        onClick = { saveProfile(submitter, onSaved, nameState, cityState, languagesState, phoneState) },
        enabled = valid,
        loading = submitter.busy,
    )
}
