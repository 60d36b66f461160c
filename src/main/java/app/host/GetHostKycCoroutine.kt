/*
 * Fetches the host's KYC status from the API, suspending until the call returns.
 */
package app.host

import com.valvofen.core.api.Api

suspend fun GetHostKycCoroutine(api: Api): HostKycStatus {
    return api.getHostKyc()
}
