/*
 * Fetches the host KYC status, returning the response untyped.
 */
package app.host

import com.valvofen.core.api.Api

fun KycStatusCall(): suspend Api.() -> Any? = {
    getHostKyc()
}
