/*
 * Picks the KYC action button from the fetched status and renders nothing until a status exists.
 * PASSED and MANUAL_REVIEW both offer continue buttons that call onContinue. Every other status,
 * FAILED included, gets a button that opens the form. Once the form is showing, the button becomes
 * a submit that passes all form fields to submitForReview.
 */
package app.host

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.screens.ActionButton
import app.screens.Loadable
import app.screens.PrimaryButton
import app.screens.SnackState
import com.valvofen.core.api.KycStatus

@Composable
fun KycActionButton(
    status: KycStatus?,
    showKycForm: Boolean,
    showForm: MutableState<Boolean>,
    gate: SnackState,
    context: Context,
    frontUri: MutableState<Uri?>,
    backUri: MutableState<Uri?>,
    docType: MutableState<DocumentType>,
    selfieUri: MutableState<Uri?>,
    legalName: String,
    idNumber: MutableState<String>,
    dob: String,
    kycState: Loadable<*>,
    canSubmit: Boolean,
    onContinue: () -> Unit
) {
    if (status == null) return
    when (status.status) {
        "PASSED" -> ActionButton("Continue", onContinue)
        "MANUAL_REVIEW" -> PrimaryButton("Continue setting up", onContinue)
        else -> {
            // showKycForm, not showForm, decides which button appears. Setting showForm changes
            // the view only after the caller passes its new value back as showKycForm.
            if (!showKycForm) {
                ActionButton(
                    if (status.status == "FAILED") "Submit again" else "Start",
                    { showForm.value = true },
                    enabled = status.retryAfter <= 0
                )
            } else {
                // Enabled by the caller-computed canSubmit. It shows loading while the gate's
                // snack is visible, as the rate review submit does.
                ActionButton("Submit for review", onClick = {
                    submitForReview(gate, context, kycState, frontUri, backUri, docType, selfieUri, legalName, dob, idNumber, showForm)
                }, enabled = canSubmit, loading = gate.isBusy())
            }
        }
    }
}

/**
 * Runs uploadKyc through the gate's show, so the button shows loading meanwhile and a failure
 * lands in the snackbar with the form left open.
 */
fun submitForReview(
    gate: SnackState,
    context: Context,
    kycState: Loadable<*>,
    frontUri: MutableState<Uri?>,
    backUri: MutableState<Uri?>,
    docType: MutableState<DocumentType>,
    selfieUri: MutableState<Uri?>,
    legalName: String,
    dob: String,
    idNumber: MutableState<String>,
    showForm: MutableState<Boolean>,
) {
    gate.show {
        uploadKyc(context, kycState, gate, frontUri, docType, backUri, selfieUri, legalName, dob, idNumber, showForm)
    }
}
