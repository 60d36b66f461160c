/*
 * Pieces of the host home: a quick-action tile (icon over label), the leading icon of an onboarding
 * step row, and the click action that opens a step's wizard page through a navigate callback.
 */
package app.host

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

/** [icon] of a step row, green once [step] is done, else in the accent colour. */
@Composable
fun StepLeading(icon: ImageVector, step: OnboardingStep) {
    val p = LocalPalette.current
    Icon(icon, null, Modifier.size(24.dp), tint = if (step.status == "DONE") p.ok else p.accent)
}

/**
 * Opens [step]'s wizard page: passes its route to [callback] (a navigate callback), the same
 * routes NavCallback kind 11 maps step keys to. [kind] 1 is the step row's click.
 */
class StepClickAction(
    private val callback: (Any?) -> Unit,
    private val step: OnboardingStep,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val route = when (step.id) {
            "profile", "photos" -> "ob/profile"
            "pan", "payout" -> "ob/payout"
            "kyc" -> "ob/kyc"
            "agreement" -> "ob/agreement"
            else -> "ob/training"
        }
        callback(route)
    }
}
