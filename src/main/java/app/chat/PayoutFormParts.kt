/*
 * The pieces PayoutFormScreen's sections call: the submit status line, the section frame, the
 * payout method labels, and the two submits (add a payout method, save the onboarding profile).
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.host.PayoutAccountAddAction
import app.screens.BlockViewModel
import app.network.apiCall
import app.screens.LocalPalette
import app.screens.Palette
import app.screens.SnackState
import com.valvofen.core.api.HostProfileUpdate

/** While [submitter] runs, "Saving…"; after a failure, its message (also shown through [snack]). */
@Composable
internal fun SubmitStatus(submitter: SnackState, snack: SnackState) {
    val p = LocalPalette.current
    val failure = submitter.error
    when {
        submitter.busy -> Text("Saving…", color = p.mutedText, fontSize = 12.5.sp)
        failure != null -> Text(failure.message, color = p.bad, fontSize = 12.5.sp)
    }
}

/**
 * A form section on [colors]' surface: [primaryState]'s text as its heading when set, the
 * [content], [secondaryState]'s text as a note when set, and the submit status of [submitter].
 */
@Composable
internal fun ScreenSection(
    colors: Palette,
    primaryState: MutableState<String>,
    submitter: SnackState,
    secondaryState: MutableState<String>,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().background(colors.surface, RoundedCornerShape(16.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (primaryState.value.isNotBlank()) Text(primaryState.value, color = colors.text, fontWeight = FontWeight.SemiBold)
        content()
        if (secondaryState.value.isNotBlank()) Text(secondaryState.value, color = colors.mutedText, fontSize = 12.5.sp)
        SubmitStatus(submitter, submitter)
    }
}

/** The label of a payout method code. */
internal fun payoutMethodLabel(method: String): String = when (method) {
    "BANK" -> "Bank account"
    "UPI" -> "UPI"
    else -> method
}

/**
 * Creates the payout method from the form through [submitter] (PayoutAccountAddAction); on success
 * the number fields are cleared, [accounts] loads again and [snack] says it will be verified.
 */
internal fun addPayoutMethod(
    submitter: SnackState,
    snack: SnackState,
    methodState: MutableState<String>,
    accountNumberState: MutableState<String>,
    ifscState: MutableState<String>,
    upiIdState: MutableState<String>,
    accounts: BlockViewModel,
) {
    submitter.show(block = PayoutAccountAddAction(accounts, snack, methodState, accountNumberState, ifscState, upiIdState))
}

/**
 * Saves the onboarding profile (trimmed name, city, languages joined by commas) through
 * [submitter], then runs [onSaved]. The phone number is checked by the form but is not part of the
 * profile update.
 */
internal fun saveProfile(
    submitter: SnackState,
    onSaved: () -> Unit,
    nameState: MutableState<String>,
    cityState: MutableState<String>,
    languagesState: MutableState<List<String>>,
    phoneState: MutableState<String>,
) {
    submitter.show {
        apiCall {
            it.patchHostOnboardingProfile(
                HostProfileUpdate(
                    displayName = nameState.value.trim(),
                    languages = languagesState.value.joinToString(","),
                    city = cityState.value.trim(),
                ),
            )
        }
        onSaved()
    }
}
