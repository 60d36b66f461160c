package app.host

import com.valvofen.core.api.Api

// Deletes the given reel; the response is not used.
fun DeleteReelCall(reelId: String): suspend Api.() -> Unit = {
    deleteHostReelsByReelId(reelId)
}
