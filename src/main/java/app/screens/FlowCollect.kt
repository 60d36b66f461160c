/*
 * Connects list state to paging: the flow built from listState passes through distinctUntilChanged
 * and is collected by ReloadLambda kind 0 (the paged-load collector) that wraps viewModel.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.common.SnapshotLambda
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Watches [listState] through a snapshot flow and hands each emission to
 * [viewModel] until the calling coroutine is cancelled.
 */
suspend fun collectFlow(
    listState: LazyListState,
    viewModel: PagedViewModel,
) {
    snapshotFlow(SnapshotLambda(5, listState)).distinctUntilChanged().collect(ReloadLambda(viewModel, 0))
}
