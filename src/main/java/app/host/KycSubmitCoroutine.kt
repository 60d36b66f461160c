/*
 * Builds a KYC submission from the document type's code, the trimmed ID number, both names and the
 * uploaded image keys, and posts it; back is null when the document has no back side.
 */
package app.host

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api
import com.valvofen.core.api.KycSubmit

suspend fun submitKyc(
                api: Api, first: String, last: String, front: String, back: String?, selfie: String, docType: MutableState<DocumentType>, idNumber: MutableState<String>,
            ) = api.postHostKycSubmit(
                KycSubmit(
                    docType.value.key, idNumber.value.trim(), first, last,
                    front, back, selfie, true,
                ),
            )
