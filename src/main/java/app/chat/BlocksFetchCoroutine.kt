/*
 * Suspends on the block list request to api and returns its BlockList as is.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.BlockList

suspend fun blocksFetchCoroutine(api: Api): BlockList = api.getBlocks()
