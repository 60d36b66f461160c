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
        @JvmField val primaryContent = EmptyComposable(0)
        @JvmField val secondaryContent = EmptyComposable(1)
        @JvmField val tertiaryContent = EmptyComposable(2)
    }
}
