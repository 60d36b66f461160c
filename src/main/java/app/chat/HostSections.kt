/*
 * Host dashboard pieces the Java restart lambdas replay as HostSections.X: for now the round icon
 * action with its label.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.LocalPalette

object HostSections {
    /**
     * A round button [size] dp across in the packed [containerColor], its [icon] in [contentColor],
     * with [label] under it; dimmed and not clickable unless [enabled].
     */
    @JvmStatic
    @Composable
    fun IconAction(
        icon: ImageVector,
        label: String,
        containerColor: Long,
        contentColor: Long,
        size: Float = 56f,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        Column(
            Modifier.alpha(if (enabled) 1f else 0.4f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Box(
                Modifier.size(size.dp).clip(CircleShape).background(Color(containerColor.toULong()))
                    .clickable(enabled = enabled, onClick = onClick),
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, contentDescription = label, tint = Color(contentColor.toULong()), modifier = Modifier.size((size * 0.45f).dp))
            }
            Text(label, color = LocalPalette.current.text, fontSize = 12.sp)
        }
    }
}
