/*
 * Toggles archiving: an ARCHIVED reel is sent archived=false, and any other status is sent
 * archived=true.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.HostReel
import com.valvofen.core.api.HostReelUpdate

suspend fun archiveReel(api: Api, r: HostReel) =
                api.patchHostReelsByReelId(HostReelUpdate(archived = r.status != "ARCHIVED"), r.id)
