/*
 * Shared no-op composable lambdas. The three companion instances differ only by kind, which invoke
 * ignores, and all of them render nothing.
 */
package app.screens

import androidx.compose.runtime.Composable

internal class EmptyComposable private constructor(
    private val kind: Int,
) : @Composable (Any) -> Unit {
    // Renders nothing.
    @Composable
    override fun invoke(scope: Any) {
    }

    companion object {
        val ROW = EmptyComposable(0)
        val SECOND_ROW = EmptyComposable(1)
        val COLUMN = EmptyComposable(2)
    }
}
