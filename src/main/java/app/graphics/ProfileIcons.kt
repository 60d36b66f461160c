// The icons of the host profile screens.
package app.graphics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

object ProfileIcons {
    /** A pencil: a profile field change. */
    fun edit(): ImageVector = Icons.Filled.Edit
}
