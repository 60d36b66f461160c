/*
 * Draws one of four slot blocks chosen by kind, all reading or writing the single string state textState.
 * The one-argument constructor selects kind 0, the intro block. Only kind 1 reads the receiver
 * argument, and it must be a Page. Callbacks are wrapped in remember, so recomposition reuses the
 * same instance instead of building a new one each time.
 */
package app.chat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.TextMapper
import app.screens.AppComponents.BodyText
import app.screens.AppComponents.AppLogoHeader
import app.screens.FilterChips
import app.screens.LocalPalette
import com.valvofen.core.api.Page

// Slot content drawn by the screens; kind selects which block is drawn.
internal class StringStateContent(
    private val textState: MutableState<String?>,
    private val kind: Int,
) {
    constructor(textState: MutableState<String?>) : this(textState, 0)

    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                Spacer(Modifier.height(16.dp))
                AppLogoHeader(40f, false)
                Text("Earn by talking to people", style = MaterialTheme.typography.headlineMedium)
                BodyText(
                    "Set your own hours. Get paid to your bank or UPI. Hosts must be women aged 18+; identity is verified by our team.",
                    fontSize = 15.sp
                )
                // Message shown under the intro when one is set
                if (textState.value != null) {
                    Text(textState.value!!, color = LocalPalette.current.bad, fontSize = 13.sp)
                }
            }
            1 -> {
                val page = receiver as Page
                // Keyed on textState, so a different state object gets a new callback while the same
                // state object keeps the old one.
                val onOpen = remember(textState) { FieldUpdater(textState, 6) }
                PageLink(page.title, onClick = onOpen)
            }
            2 -> {
                // "all" is listed first. The selected chip is whatever string textState holds.
                val filters = listOf("all", "VIDEO", "AUDIO", "CHAT", "GIFT")
                val selected = textState.value
                val onSelect = remember(textState) { FieldUpdater(textState, 14) }
                val labelFor = remember { TextMapper(20) }
                FilterChips(filters, selected, onSelect, labelFor)
            }
            else -> {
                // Remembered without a key, so this callback is built once for this position in
                // the composition.
                val onClick = remember { StateSetter(textState, 16) }
                IconButton(onClick = onClick) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}
