/*
 * Posts a "guidelines" consent stamped with shared's version. A null shared throws before the
 * request is made.
 */
package app.host

import com.valvofen.core.api.Agreement
import com.valvofen.core.api.Api
import com.valvofen.core.api.ConsentAccept

suspend fun AcceptGuidelinesCoroutine(
    api: Api,
    shared: Agreement?,
): Unit {
    api.postMeConsents(
        ConsentAccept(document = "guidelines", version = shared!!.version),
    )
}
