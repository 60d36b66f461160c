/*
 * Icons and icon building for the compiled host content (ActionBarContent): the Material icons it
 * draws, the two colours it tints with, and a path builder for the one icon it builds itself.
 */
package app.host

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

object HostIcons {
    /** The bulleted-list icon, built on first draw. */
    @JvmField var formatListBulleted: ImageVector? = null

    @JvmField val WHITE: Long = Color.White.value.toLong()
    @JvmField val BLACK: Long = Color.Black.value.toLong()

    @JvmStatic fun verified(): ImageVector = Icons.Filled.VerifiedUser
    @JvmStatic fun info(): ImageVector = Icons.Filled.Info
    @JvmStatic fun deleteForever(): ImageVector = Icons.Filled.DeleteForever
    @JvmStatic fun delete(): ImageVector = Icons.Filled.Delete
    @JvmStatic fun payout(): ImageVector = Icons.Filled.AccountBalance
    @JvmStatic fun chat(): ImageVector = Icons.AutoMirrored.Filled.Chat
    @JvmStatic fun notifications(): ImageVector = Icons.Filled.Notifications
    @JvmStatic fun close(): ImageVector = Icons.Filled.Close
    @JvmStatic fun flipCamera(): ImageVector = Icons.Filled.Cameraswitch
}

/** A 24-dp icon named [name], built from paths (ImageVector.Builder as Java can call it). */
class IconPathBuilder(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    /** A solid fill of the raw colour [color]. */
    class Fill(color: Long) {
        @JvmField val brush = SolidColor(Color(color.toULong()))
    }

    fun build(): ImageVector = builder.build()

    companion object {
        /** The non-zero fill rule, the default. */
        @JvmField val NON_ZERO: Int = 0

        @JvmStatic fun moveTo(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

        @JvmStatic fun addPath(builder: IconPathBuilder, path: PathBuilder, fill: Fill) {
            builder.builder.addPath(path.nodes, PathFillType.NonZero, fill = fill.brush)
        }

        /** Adds a path given as its [nodes] (a list of PathNode). */
        @JvmStatic fun addPath(builder: IconPathBuilder, nodes: List<PathNode>, fill: Fill) {
            builder.builder.addPath(nodes, PathFillType.NonZero, fill = fill.brush)
        }
    }
}
