/*
 * Icons the compiled chat content (ComposableLambdas) draws: two it builds itself and keeps here
 * once built, and the Material icons it reads.
 */
package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Download
import androidx.compose.ui.graphics.vector.ImageVector

object ChatIcons {
    /** The phone icon, built on first draw. */
    @JvmField var phoneAndroid: ImageVector? = null

    /** The gavel icon, built on first draw. */
    @JvmField var gavel: ImageVector? = null

    @JvmStatic fun download(): ImageVector = Icons.Filled.Download
    @JvmStatic fun send(): ImageVector = Icons.AutoMirrored.Filled.Send
}
