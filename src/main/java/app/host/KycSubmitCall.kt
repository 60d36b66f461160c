package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.KycSubmit

// Submits a KYC record in which only the selfie upload is set (a re-check).
fun KycSubmitCall(selfieUploadId: String): suspend Api.() -> Any? = {
    postHostKycSubmit(
        KycSubmit(null, null, null, null, null, null, selfieUploadId, null)
    )
}
