/*
 * A snapshot read over a lazy list for snapshotFlow, picked by kind. Kind 5 (the one the paging
 * collector uses) tells whether the last visible row is within three rows of the end.
 */
package app.common

import androidx.compose.foundation.lazy.LazyListState

class SnapshotLambda(private val kind: Int, private val listState: LazyListState) : () -> Boolean {
    override fun invoke(): Boolean {
        val info = listState.layoutInfo
        val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
        return info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - 3
    }
}
