/*
 * Builds a KYC submission from the document type's code, the trimmed ID number, the legal name, the
 * date of birth and the uploaded image keys, and posts it; back is null when the document has no back side.
 */
package app.host

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.KycSubmit

suspend fun submitKyc(
                api: Api, legalName: String, dob: String, front: String, back: String?, selfie: String, docType: MutableState<DocumentType>, idNumber: MutableState<String>,
            ) = api.postHostKycSubmit(
                KycSubmit(
                    docType.value.key, idNumber.value.trim(), legalName, dob,
                    front, back, selfie, true,
                ),
            )
