/*
 * Lambdas of a lazy grid, picked by kind: 26 and 28 span a header or footer item across the whole
 * line (the argument is the LazyGridItemSpanScope), 27 is the key of a grid item (its id).
 */
package app.common

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.chat.ItemKey

class GridLambda(private val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any = when (kind) {
        27 -> ItemKey(kind)(arg)
        else -> GridItemSpan((arg as LazyGridItemSpanScope).maxLineSpan)
    }
}
