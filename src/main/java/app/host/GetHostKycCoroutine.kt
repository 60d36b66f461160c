/*
 * Fetches the host's KYC status from the API, suspending until the call returns.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.KycStatus

suspend fun GetHostKycCoroutine(api: Api): KycStatus {
    return api.getHostKyc()
}
