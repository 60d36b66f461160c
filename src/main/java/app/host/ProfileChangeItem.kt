/*
 * Draws the status icon and label for one profile change, using the bad tone for rejected changes
 * and gold otherwise.
 */
package app.host

import com.valvofen.core.api.ProfileChange
import androidx.compose.runtime.Composable
import app.graphics.ProfileIcons
import app.screens.AppComponents
import app.screens.StatusTone

/** A profile change that was sent back or is still being reviewed. */
internal class ProfileChangeItem(private val change: ProfileChange) {
    @Composable
    fun statusIcon() {
        AppComponents.IconBadge(
            ProfileIcons.edit(),
            if (change.status ==
                "REJECTED"
            ) {
                StatusTone.Bad
            } else {
                StatusTone.Gold
            },
        )
    }

    @Composable
    fun statusLabel() {
        // Only PENDING reads "In review". Every other status, not just REJECTED, shows "Rejected"
        // in the bad tone.
        AppComponents.ToneLabel(
            if (change.status == "PENDING") "In review" else "Rejected",
            if (change.status == "PENDING") StatusTone.Gold else StatusTone.Bad,
        )
    }
}
