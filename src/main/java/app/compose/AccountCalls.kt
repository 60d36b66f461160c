/*
 * Compiled-form entry points for app.screens.AccountScreenLambda and SessionActionLambda (the
 * bodies of the device, payout-method, quick-reply and blocked-user rows): each takes the argument
 * list its compiled call uses (the composer, the changed flags and, where given, the defaults mask)
 * and draws the kit's source composable in that composer. Also the measure policy of the Row those
 * bodies emit themselves, the runtime's changed-flags step for their replayed calls, and the item
 * holder app.support.DispatchingFunction builds around a dashboard slot.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.screens.AppComponents
import app.screens.DashboardSlotRenderer
import app.screens.StatusTone

/** [AppComponents.ToneLabel]: a status pill with [text] in the colours of [tone] (Current, Primary). */
fun AppComponents.IconBadge(text: String, tone: StatusTone, composer: Composer, changed: Int) =
    composer.draw { AppComponents.ToneLabel(text, tone) }

/**
 * The kit's small toned action (Log out, Make primary, Unblock). [default] is the compiled defaults
 * mask: bit 2 unset [tone] (the accent then), bits 3 and 4 keep [enabled] true and [loading] false.
 * The toned button has no icon, so [icon] is not drawn.
 */
@Suppress("UNUSED_PARAMETER")
fun AppComponents.ActionButton(
    text: String,
    onClick: () -> Unit,
    tone: StatusTone?,
    enabled: Boolean,
    loading: Boolean,
    icon: ImageVector?,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.draw {
    AppComponents.ActionButton(
        text,
        onClick,
        if (default and 4 == 0 && tone != null) tone else StatusTone.Acc,
        enabled = default and 8 != 0 || enabled,
        loading = default and 16 == 0 && loading,
    )
}

/** [AppComponents.LabeledValue]: [label] over [value], with the [detail] line. */
fun AppComponents.LabeledValue(label: String, value: String, modifier: Modifier, detail: String, composer: Composer, changed: Int) =
    composer.draw { AppComponents.LabeledValue(label, value, modifier, detail) }

/**
 * material3 IconButton in the argument list of its compiled calls: [content] is the compiled body
 * of the icon. [default] is the defaults mask (bit 1 [modifier], bit 2 [enabled], bit 3 [colors]);
 * an argument whose bit is set keeps IconButton's default.
 */
@Suppress("UNUSED_PARAMETER")
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    colors: IconButtonColors?,
    content: (Composer, Int) -> Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.draw {
    IconButton(
        onClick = onClick,
        modifier = if (default and 2 == 0 && modifier != null) modifier else Modifier,
        enabled = default and 4 != 0 || enabled,
        colors = if (default and 8 == 0 && colors != null) colors else IconButtonDefaults.iconButtonColors(),
    ) { content(currentComposer, 0) }
}

/**
 * The measure policy of a Row with [horizontalArrangement] and [verticalAlignment], for code that
 * emits the row's layout node itself. Equal arguments give equal policies, so an unchanged row is
 * not measured again on recomposition.
 */
@Suppress("UNUSED_PARAMETER")
fun rowMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    composer: Composer,
    changed: Int,
): MeasurePolicy = RowPolicy(horizontalArrangement, verticalAlignment)

/** Children side by side, each as wide as it wants, placed by the arrangement and alignment. */
private data class RowPolicy(
    val arrangement: Arrangement.Horizontal,
    val alignment: Alignment.Vertical,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(Constraints(maxHeight = constraints.maxHeight)) }
        val sizes = IntArray(placeables.size) { placeables[it].width }
        val width = sizes.sum().coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        val positions = IntArray(sizes.size)
        with(arrangement) { arrange(width, sizes, layoutDirection, positions) }
        return layout(width, height) {
            placeables.forEachIndexed { i, placeable ->
                placeable.place(positions[i], alignment.align(placeable.height, height))
            }
        }
    }
}

/**
 * The lazy-list item content for a dashboard slot under group [key]: the slot's render, drawn in
 * the item's scope (the holder compiled code builds around a slot body).
 */
internal fun composableLambda(block: DashboardSlotRenderer, tracked: Boolean, key: Int): ComposableLambda =
    composableLambdaInstance(key, tracked, { scope: LazyItemScope, composer: Composer, _: Int -> composer.draw { block.render(scope) } })

/**
 * What the runtime's outlined key-hash step does for a node emitted in place: remembers [hash]
 * and applies [value] to the current node with [setter] (the node's SetCompositeKeyHash).
 */
fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

/**
 * The runtime's step from a restart lambda's stored changed flags to the flags it calls with
 * again: each parameter's "same" bits become "uncertain" (the runtime keeps this internal).
 */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and CHANGED_LOW_BITS
    val highBits = flags and CHANGED_HIGH_BITS
    return (flags and (CHANGED_LOW_BITS or CHANGED_HIGH_BITS).inv()) or
        (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}

/** The low bit of each parameter's three-bit changed state (bit 0 is the force-recompose bit). */
private const val CHANGED_LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
private const val CHANGED_HIGH_BITS = CHANGED_LOW_BITS shl 1
