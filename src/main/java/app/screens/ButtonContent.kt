/*
 * A composable lambda object that draws one of several button bodies, chosen by kind. Kinds 0 to 2
 * draw IconButtonLabel inside a RowScope, using the surface, accent or ok palette colour. Any
 * other kind draws a Save PAN SecondaryButton that passes the state's text to the runner. Each
 * secondary constructor fills only the fields its kind reads and leaves the rest null.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector

internal class ButtonContent private constructor(
    private val kind: Int,
    private val label: String?,
    private val icon: ImageVector?,
    private val enabled: Boolean,
    private val palette: Palette?,
    private val dispatcher: SnackState?,
    private val state: MutableState<String>?,
    private val onClick: (() -> Unit)?,
) : @Composable (Any) -> Unit {
    constructor(
        label: String,
        icon: ImageVector,
        enabled: Boolean,
        palette: Palette,
        kind: Int,
    ) : this(kind, label, icon, enabled, palette, null, null, null)

    /**
     * Always sets kind 3, which invoke handles in its else branch.
     */
    constructor(
        dispatcher: SnackState,
        state: MutableState<String>,
        onClick: () -> Unit,
        enabled: Boolean,
    ) : this(3, null, null, enabled, null, dispatcher, state, onClick)

    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            // For kinds 0 to 2, the scope argument must be a RowScope and label, icon and palette
            // must be set. Otherwise the cast or !! throws.
            0 -> (scope as RowScope).IconButtonLabel(label!!, icon!!, enabled, palette!!.surface)
            1 -> (scope as RowScope).IconButtonLabel(label!!, icon!!, enabled, palette!!.accent)
            2 -> (scope as RowScope).IconButtonLabel(label!!, icon!!, enabled, palette!!.ok)
            else -> {
                val runner = dispatcher!!
                val panState = state!!
                val done = onClick!!
                // Progress shows whenever the runner reports an action running.
                val showProgress = runner.isBusy()
                // Keyed on the runner, state and callback, so the click lambda survives
                // recomposition. It reads panState.value at click time, not when it is remembered.
                val onSave = remember(runner, panState, done) {
                    { runner.savePan(panState.value, done) }
                }
                SecondaryButton(
                    label = "Save PAN",
                    onClick = onSave,
                    enabled = enabled,
                    showProgress = showProgress,
                )
            }
        }
    }
}
