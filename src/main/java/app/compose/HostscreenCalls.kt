/*
 * Helpers for the compiled-form sections of app.screens.HostScreenLambda: the measure policy of the
 * Column it emits itself, the bodies it hands to ChatComposables.WithState, which draw
 * screens.ScreenContentLambda for the loaded value, and the call-permission card body.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.chat.CallPermissionContent
import app.screens.Palette
import screens.ScreenContentLambda

/**
 * The measure policy of a Column with [verticalArrangement] and [horizontalAlignment], for code
 * that emits the column's layout node itself. Equal arguments give equal policies, so an
 * unchanged column is not measured again on recomposition.
 */
@Suppress("UNUSED_PARAMETER")
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    composer: Composer,
    changed: Int,
): MeasurePolicy = ColumnPolicy(verticalArrangement, horizontalAlignment)

/** Children one under another, each as tall as it wants, placed by the arrangement and alignment. */
private data class ColumnPolicy(
    val arrangement: Arrangement.Vertical,
    val alignment: Alignment.Horizontal,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(Constraints(maxWidth = constraints.maxWidth)) }
        val sizes = IntArray(placeables.size) { placeables[it].height }
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = sizes.sum().coerceIn(constraints.minHeight, constraints.maxHeight)
        val positions = IntArray(sizes.size)
        with(arrangement) { arrange(height, sizes, positions) }
        return layout(width, height) {
            placeables.forEachIndexed { i, placeable ->
                placeable.place(alignment.align(placeable.width, width, layoutDirection), positions[i])
            }
        }
    }
}

/**
 * A WithState body: draws [ScreenContentLambda] of [kind] with these captures for the loaded
 * value (kind 10 the schedule editor, any kind without a branch of its own the training step).
 */
fun ScreenContentBody(first: Any?, second: Any?, third: Any?, kind: Int): (Any?, Composer, Int) -> Unit =
    { value, composer, _ -> composer.draw { ScreenContentLambda(first, second, third, kind)(value) } }

/** The earnings overview body (ScreenContentLambda kind 8) for a loaded EarningsSummary. */
@Suppress("UNCHECKED_CAST")
fun ScreenContentBody(colors: Palette, range: MutableState<*>, onNavigate: Function1<*, *>): (Any?, Composer, Int) -> Unit =
    ScreenContentBody(range as MutableState<String>, onNavigate as (String) -> Unit, colors, 8)

/** A card body (its ColumnScope comes as the first argument) drawing app.chat.CallPermissionContent of [screenKind]. */
fun CallPermissionCard(context: Context, screenKind: Int): (Any?, Composer, Int) -> Unit =
    { scope, composer, _ -> composer.draw { (scope as ColumnScope).CallPermissionContent(screenKind, context) } }
