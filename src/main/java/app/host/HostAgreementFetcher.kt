/*
 * Exposes the host agreement request as an object that is called with an Api.
 */
package app.host

import com.valvofen.core.api.Api

internal object HostAgreementFetcher {
    suspend operator fun invoke(api: Api) = api.getHostAgreement()
}
