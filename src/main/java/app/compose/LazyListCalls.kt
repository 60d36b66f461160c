/*
 * Compiled-form entry points for the lazy list and grid content built by app.chat.ChatListContent:
 * a composable-lambda holder made the way ComposableLambdaImpl's constructor is called (block,
 * tracked, key), and the item and items calls of LazyListScope and LazyGridScope taking such
 * holders (or a compiled-form row body), each handing it to the public API as composable item
 * content.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The runtime's holder for [block] (a compiled-form composable body) under group [key]; a [block]
 * that is already one (a source lambda) is its own holder, since a holder calls the one it holds
 * as a two-argument function whatever the arity.
 */
fun composableLambda(block: Any, tracked: Boolean, key: Int): ComposableLambda =
    block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block)

/** A ComposableLambda is a composable function of every arity; this hands it on as the one wanted. */
@Suppress("UNCHECKED_CAST")
private fun <F> asComposable(lambda: ComposableLambda): F = lambda as F

/** LazyListScope.item with no key and no content type. */
object ListItems {
    fun item(scope: LazyListScope, content: ComposableLambda) {
        scope.item(content = asComposable<@Composable LazyItemScope.() -> Unit>(content))
    }
}

/** LazyGridScope.item with no key and no content type, spanning as [span] says. */
object GridItems {
    fun item(scope: LazyGridScope, span: (Any?) -> Any, content: ComposableLambda) {
        scope.item(span = { span(this) as GridItemSpan }, content = asComposable<@Composable LazyGridItemScope.() -> Unit>(content))
    }
}

/** LazyListScope.items whose row content is a ComposableLambda of (scope, index). */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) {
    items(count, key, contentType, asComposable<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
}

/**
 * LazyListScope.items whose row content is a compiled-form body (scope, index, composer, changed),
 * such as app.chat.FeedItemContent: each row invokes it in the row's composer.
 */
fun LazyListScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    contentType: (Int) -> Any?,
    itemContent: (LazyItemScope, Int, Composer, Int) -> Unit,
) {
    items(count, key, contentType) { index -> itemContent(this, index, currentComposer, 0) }
}

/** LazyGridScope.items whose cell content is a ComposableLambda of (scope, index); null [span] is one cell. */
fun LazyGridScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) {
    items(count, key, span, contentType, asComposable<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent))
}
