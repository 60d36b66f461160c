/*
 * Composable that draws one row fragment for a list screen, picking it by an integer kind and
 * casting the value to the type that kind expects.
 */
package app.chat

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.host.StepStatusChip
import app.screens.LocalPalette
import app.screens.AppComponents.IconBadge
import app.screens.StatusTone
import app.screens.AppComponents.ToneLabel
import app.screens.UserAvatarRow
import app.screens.statusLabel
import com.valvofen.core.api.Block
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.EarningItem
import com.valvofen.core.api.MissedCall
import com.valvofen.core.api.OnboardingStep
import com.valvofen.core.api.RateReview
import com.valvofen.core.api.Ticket

/**
 * Row content chosen by [kind] and drawn from its bound [value].
 */
@Composable
fun ScreenContent(
    kind: Int,
    value: Any,
) {
    // A value of the wrong type for its kind throws ClassCastException; kinds outside 0 to 8
    // expect an OnboardingStep.
    when (kind) {
        0 -> UserAvatarRow((value as Conversation).peer.avatarUrl, value.peer.displayName, 52.0f, null)
        1 -> UserAvatarRow(null, (value as Block).displayName, 44.0f)
        2 -> StatusBadge((value as Ticket).status)
        3 -> IconBadge(value as ImageVector, StatusTone.Mut, 36.0f)
        4 -> {
            value as RateReview
            // APPROVED maps to Ok, DECLINED to Bad, and any other status to Gold.
            ToneLabel(statusLabel(value.status), if (value.status == "APPROVED") StatusTone.Ok else if (value.status == "DECLINED") StatusTone.Bad else StatusTone.Gold)
        }
        5 -> IconBadge(earningIcon((value as EarningItem).label))
        6 -> IconBadge(toneIcon(), value as StatusTone)
        // The second item of the Pair must be a Boolean: true shows the Met icon in the theme's ok
        // color, false shows an In progress label.
        7 -> if ((value as Pair<*, *>).second as Boolean) Icon(metIcon(), "Met", tint = LocalPalette.current.ok) else ToneLabel("In progress", StatusTone.Gold)
        8 -> UserAvatarRow((value as MissedCall).caller.avatarUrl, value.caller.displayName, 44.0f)
        else -> StepStatusChip(value as OnboardingStep)
    }
}
