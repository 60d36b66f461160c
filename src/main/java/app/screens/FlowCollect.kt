/*
 * Connects list state to paging: the flow built from listState passes through L5.B_2.e and is
 * collected by a PagedLoadCollector that wraps viewModel.
 */
package app.screens

import androidx.compose.runtime.snapshotFlow
import app.common.SnapshotLambda

/**
 * Watches [listState] through a snapshot flow and hands each emission to
 * [viewModel] until the calling coroutine is cancelled.
 */
suspend fun collectFlow(
    listState: m0.v_2,
    viewModel: PagedViewModel,
) {
    L5.B_2.e(snapshotFlow(SnapshotLambda(5, listState))).a(PagedLoadCollector(viewModel, 0))
}
