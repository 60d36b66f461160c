/*
 * What the lazy list pages built by ChatListContent run on: the runner of their requests, the paged
 * model of a feed list and the optional header item (summary cards over a grid).
 */
package app.ui

import androidx.compose.runtime.Composer
import app.compose.draw
import app.screens.PagedViewModel
import app.screens.DashboardSlotRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs a page's requests in [scope]. */
class RequestRunner(private val scope: CoroutineScope) {
    /** Runs [task] and hands its outcome (a Result) to [callback]. */
    fun launch(callback: (Result<Any?>) -> Unit, task: suspend () -> Any?): Job =
        scope.launch { callback(runCatching { task() }) }
}

/** The paged list a feed page shows. */
class ItemsModel(val owner: PagedViewModel) {
    fun items(): List<Any?> = owner.items
}

/**
 * An optional item above a list. [kind] 7: the reel stats tiles over the reels grid ([payload] the
 * published reels, DashboardSlotRenderer's reel-stats row).
 */
class HeaderContent(private val kind: Int, private val payload: Any?) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.draw {
        DashboardSlotRenderer(kind, payload).render(Unit)
    }
}
