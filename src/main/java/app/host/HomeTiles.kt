/*
 * Pieces of the host home: a quick-action tile (icon over label) and the leading icon of an
 * onboarding step row.
 */
package app.host

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.ConversationContent
import app.screens.IconBadge
import app.screens.LocalPalette
import app.screens.StatusTone
import com.valvofen.core.api.OnboardingStep

/** [icon] on its badge over [label]; a tap runs [onClick]. */
@Composable
fun QuickActionTile(icon: ImageVector, label: String, onClick: () -> Any?) {
    Column(
        Modifier.clickable { onClick() }.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        IconBadge(icon, StatusTone.Acc)
        Text(label, color = LocalPalette.current.text, fontSize = 12.5.sp)
    }
}

/** [icon] of a step row on its badge: green once [step] is done, red when it failed, else in the accent colour (ConversationContent kind 7). */
@Composable
fun StepLeading(icon: ImageVector, step: OnboardingStep) = ConversationContent(icon, 7, step)()
