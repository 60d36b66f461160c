/*
 * Compresses the KYC front image, the back image when needed and the selfie into upload keys. It
 * then submits those keys with the applicant's legal name, date of birth and ID, hides the form, reloads the KYC
 * status and shows a confirmation. The steps run strictly in sequence, so an exception from any
 * step skips all later ones and leaves the form open. The front and selfie URIs must be set, and
 * the back URI must be set when the document type requires a back side.
 */
package app.host

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.core.AppContainer
import app.network.apiCall
import app.screens.ScreenModel
import app.screens.SnackState

suspend fun uploadKyc(
                context: Context, kycState: ScreenModel<*>, snack: SnackState, frontUri: MutableState<Uri?>, docType: MutableState<DocumentType>, backUri: MutableState<Uri?>, selfieUri: MutableState<Uri?>, legalName: String, dob: String, idNumber: MutableState<String>, showForm: MutableState<Boolean>,
            ) {
                val uploadRepo = AppContainer.uploadRepository()
                val frontKey = uploadRepo.compressImage(context, frontUri.value!!, "kyc_document")
                // Compress back image only if required
                val backKey = if (docType.value.backRequired) {
                    AppContainer.uploadRepository().compressImage(context, backUri.value!!, "kyc_document")
                } else null
                val selfieKey = AppContainer.uploadRepository().compressImage(context, selfieUri.value!!, "kyc_selfie")
                apiCall { api ->
                    submitKyc(api, legalName, dob, frontKey, backKey, selfieKey, docType, idNumber)
                }
                showForm.value = false
                kycState.reload()
                snack.showMessage("Submitted. We'll notify you when it's checked.")
            }
