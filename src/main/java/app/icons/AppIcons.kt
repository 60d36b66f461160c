/*
 * The app's own icon choices for rows, tiles and banners, each a Material icon.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Shield
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    /** Blocked users. */
    fun block(): ImageVector = Icons.Filled.Block

    /** The host's level. */
    fun level(): ImageVector = Icons.Filled.EmojiEvents

    /** The weekly schedule. */
    fun schedule(): ImageVector = Icons.Filled.Schedule

    /** Safety. */
    fun safety(): ImageVector = Icons.Filled.Shield

    /** A problem to fix (changes requested). */
    fun warning(): ImageVector = Icons.Filled.ErrorOutline

    /** A step with no icon of its own. */
    fun step(): ImageVector = Icons.Filled.CheckCircle
}
