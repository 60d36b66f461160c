/*
 * Themed menu pieces as compiled-form code calls them (HostScreenLambda's conversation menu): a
 * material3 DropdownMenuItem in the palette's colours, drawn through app.compose.draw.
 */
package app.tags

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.draw
import app.screens.LocalPalette

/** Menu items in the app palette. */
object ThemedMenu {
    /**
     * One menu item: [text] (a composable lambda drawing the label), an optional [icon] before it
     * and [trailing] after it; [destructive] draws it in the palette's bad colour.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun MenuItem(
        text: ComposableLambda,
        onClick: () -> Unit,
        icon: ImageVector?,
        destructive: Boolean,
        modifier: Modifier?,
        trailing: ComposableLambda?,
        composer: Composer,
        changed: Int,
    ) = composer.draw {
        val p = LocalPalette.current
        val color = if (destructive) p.bad else p.text
        DropdownMenuItem(
            text = { text(currentComposer, 0) },
            onClick = onClick,
            modifier = modifier ?: Modifier,
            leadingIcon = if (icon == null) null else { { Icon(icon, contentDescription = null) } },
            trailingIcon = if (trailing == null) null else { { trailing(currentComposer, 0) } },
            colors = MenuDefaults.itemColors(textColor = color, leadingIconColor = color),
        )
    }
}
