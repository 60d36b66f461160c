package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.KycSubmit

// Submits a KYC record in which only the seventh field is set.
fun KycSubmitCall(documentNumber: String): suspend Api.() -> Any? = {
    postHostKycSubmit(
        KycSubmit(null, null, null, null, null, null, documentNumber, null)
    )
}
