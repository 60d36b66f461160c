/*
 * Draws one of four slot blocks chosen by kind, all reading or writing the single string state ci.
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
internal class ScreenContent3(
    private val ci: MutableState<String?>,
    private val kind: Int,
) {
    constructor(ci: MutableState<String?>) : this(ci, 0)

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
                if (ci.value != null) {
                    Text(ci.value!!, color = LocalPalette.current.bad, fontSize = 13.sp)
                }
            }
            1 -> {
                val page = receiver as Page
                // Keyed on ci, so a different state object gets a new callback while the same
                // state object keeps the old one.
                val onOpen = remember(ci) { FieldUpdater(ci as MutableState<Any?>, 6) }
                PageLink(page.title, onClick = onOpen)
            }
            2 -> {
                // "all" is listed first. The selected chip is whatever string ci holds.
                val filters = listOf("all", "VIDEO", "AUDIO", "CHAT", "GIFT")
                val selected = ci.value
                val onSelect = remember(ci) { FieldUpdater(ci as MutableState<Any?>, 14) }
                val labelFor = remember { TextMapper(20) }
                FilterChips(filters, selected, onSelect, labelFor)
            }
            else -> {
                // Remembered without a key, so this callback is built once for this position in
                // the composition.
                val onClick = remember { StateSetter(ci, 16) }
                IconButton(onClick = onClick) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}
