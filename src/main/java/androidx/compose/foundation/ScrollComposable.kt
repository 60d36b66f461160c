/*
 * Builds a scrolling modifier for a ScrollState along one axis. It chains a scroll semantics
 * element, the state with its orientation and its own internal interaction source, and then a
 * scrolling layout element, in that order.
 */
package androidx.compose.foundation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

class ScrollComposable(
    private val state: ScrollState,
    private val isVertical: Boolean,
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The isVertical flag picks the axis once, and the same flag goes to both the semantics
        // and the layout elements, so they always agree.
        val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
        // The scroll semantics, scrolling container and scrolling layout elements are internal to
        // foundation; its public verticalScroll and horizontalScroll chain the same three.
        return if (orientation == Orientation.Vertical) {
            Modifier.verticalScroll(state)
        } else {
            Modifier.horizontalScroll(state)
        }
    }
}
