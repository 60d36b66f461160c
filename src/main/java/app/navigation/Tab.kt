/*
 * Describes one bottom-bar tab by its route, visible label and icon.
 */
package app.navigation

import androidx.compose.ui.graphics.vector.ImageVector

data class Tab(val route: String, val label: String, val icon: ImageVector)
