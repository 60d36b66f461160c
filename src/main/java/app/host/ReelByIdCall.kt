/*
 * Fetches one host reel by its id, returning it untyped.
 */
package app.host

import com.valvofen.core.api.Api

fun ReelByIdCall(reelId: String): suspend Api.() -> Any? = {
    getHostReelsByReelId(reelId)
}
