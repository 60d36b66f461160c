/*
 * Fetches the sticker list through the given Api and returns it untyped.
 */
package app.chat

import com.valvofen.core.api.Api

internal class StickersLoader {

    suspend fun load(api: Api): Any? {
        return api.getStickers()
    }
}
