/*
 * Posts a block request for one target id.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.BlockCreate

/** Block. */
class BlockUserSubmitter(private val targetId: String) : suspend (Api) -> Unit {
    override suspend fun invoke(api: Api) {
        api.postBlocks(BlockCreate(blockedId = targetId))
    }
}
