/*
 * Builds a column body for the identity step: an info note, then LoadStateLists.LoadedList with
 * KycStatusContent, and, only when kycDocuments is true, a document form. Every field reads and
 * writes a MutableState owned by the caller, so the values survive recomposition and the caller
 * can validate them. numberError and dobError arrive already computed and are only displayed here.
 * docType decides the number label, the supporting text, the keyboard and whether a back photo row
 * appears.
 */
package app.host

import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.unit.sp
import app.chat.FieldUpdater
import app.photo.PhotoRow
import app.screens.AppComponents.CheckboxRow
import app.screens.AppComponents.FormTextField
import app.screens.AppComponents.PillButton
import app.screens.BlockViewModel
import app.screens.LoadStateLists
import app.screens.LocalPalette
import app.screens.Note
import app.screens.StatusTone

/**
 * Identity step: explanation card, current status and, when documents are
 * requested, the document type, number, name, date of birth, photos and consent.
 */
fun IdentityVerificationScreen(
    viewModel: BlockViewModel,
    kycDocuments: Boolean,
    number: MutableState<String>,
    numberError: String?,
    fullName: MutableState<String>,
    dob: MutableState<String>,
    dobError: String?,
    frontUri: MutableState<Uri?>,
    backUri: MutableState<Uri?>,
    selfieUri: MutableState<Uri?>,
    consent: MutableState<Boolean>,
    docType: MutableState<DocumentType>,
): @Composable ColumnScope.() -> Unit = {
    Note(
        "Our team checks that you're 18+ and that your profile photos are really you. " +
            "Your documents are stored encrypted, never shown to users, and deleted when no " +
            "longer legally needed.",
        StatusTone.Acc,
        Icons.Filled.Info,
    )
    LoadStateLists.LoadedList(viewModel, KycStatusContent)
    if (kycDocuments) {
        Text("Document", color = LocalPalette.current.mutedText, fontSize = 15.sp)
        // One PillButton per DocumentType constant, in declaration order; a button is marked selected
        // only when its constant is the very one held in docType.value.
        DocumentType.values().forEach { dt ->
            PillButton(
                label = dt.label,
                selected = docType.value === dt,
                // Switching the type clears the number and the back photo.
                onClick = { docType.value = dt; number.value = ""; backUri.value = null },
            )
        }
        // Label, supporting text and keyboard all follow the current docType; AADHAAR gets a
        // numeric password keyboard, every other type plain ASCII.
        FormTextField(
            value = number.value,
            onValueChange = { number.value = it },
            label = docType.value.numberLabel,
            helperText = docType.value.numberHint,
            error = numberError,
            keyboardType = if (docType.value === DocumentType.AADHAAR) 8 else 2,
        )
        FormTextField(
            value = fullName.value,
            onValueChange = { fullName.value = it },
            label = "Full name, exactly as on the document",
        )
        // Typed digits are formatted as DD/MM/YYYY (FieldUpdater kind 25: the number keyboard has
        // no slash); any check comes back through dobError.
        FormTextField(
            value = dob.value, onValueChange = { FieldUpdater(dob, 25)(it) },
            label = "Date of birth", placeholder = "DD/MM/YYYY",
            error = dobError,
            keyboardType = 3,
        )

        PhotoRow(
            label = "Front of " + docType.value.label,
            hint = "All four corners visible, no glare.",
            uri = frontUri.value,
            onPicked = { frontUri.value = it },
        )
        // Shown only for types with backRequired; because switching type clears backUri, a back photo
        // picked for an earlier type is never carried over.
        if (docType.value.backRequired) {
            PhotoRow("Back of " + docType.value.label, "Address side.", backUri.value, onPicked = { backUri.value = it })
        }
        PhotoRow(
            label = "Selfie holding the document",
            hint = "Hold the document next to your face. Good light, no mask or sunglasses.",
            uri = selfieUri.value, selfie = true, onPicked = { selfieUri.value = it },
        )
        CheckboxRow(
            label = "I agree that my documents are processed to verify my identity and age, " +
                "as described in the Privacy Policy and Host Agreement.",
            checked = consent.value,
            onChange = { consent.value = it },
        )
    }
}
