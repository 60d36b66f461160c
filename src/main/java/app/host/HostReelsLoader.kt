/*
 * Loads the host's reels for a given reel id, leaving the other two query arguments null.
 */
package app.host

import com.valvofen.core.api.Api

internal suspend fun Api.loadHostReels(reelId: String?) = getHostReels(null, reelId, null)
