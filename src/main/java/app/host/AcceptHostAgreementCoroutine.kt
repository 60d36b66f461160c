/*
 * Records acceptance of the host agreement at the agreement's version. A null agreement throws
 * NullPointerException before any request is sent.
 */
package app.host

import com.valvofen.core.api.Agreement
import com.valvofen.core.api.Api
import com.valvofen.core.api.ConsentAccept

suspend fun AcceptHostAgreementCoroutine(
    api: Api,
    agreement: Agreement?,
): Unit {
    api.postHostAgreementAccept(
        ConsentAccept(document = "host_agreement", version = agreement!!.version),
    )
}
