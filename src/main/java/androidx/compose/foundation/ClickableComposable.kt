/*
 * Builds a clickable modifier whose indication and click handling share one interaction source, so
 * the visual feedback follows the same press and hover interactions that the click element emits.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class ClickableComposable(
    private val indication: Indication?,
    private val enabled: Boolean,
    private val label: String?,
    private val role: Role?,
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The interaction source is remembered so it survives recomposition, and the same instance
        // goes to both the indication and the click element.
        val interactionSource = remember { MutableInteractionSource() }
        return Modifier.indication(
            interactionSource,
            indication,
        ).then(
            Modifier.clickable(
                interactionSource,
                null,
                enabled,
                label,
                role,
                onClick,
            )
        )
    }
}
