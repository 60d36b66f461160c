/*
 * The callback types of the route classes: a no-argument screen action, and the content of one
 * navigation destination (what NavGraphBuilder.composable takes, the scope passed as an argument:
 * a function type with a receiver cannot be a class's supertype).
 */
package callbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

typealias ClickAction = () -> Unit

typealias FlowBlock = @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
