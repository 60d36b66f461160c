/*
 * Navigation options picked by kind, for navigate(route, builder): 21, 22 and 23 leave the splash
 * screen for sign-in, onboarding or review and take splash off the stack; 29 opens a published
 * reel over the reels list, dropping the camera and editor in between.
 */
package app.util

import androidx.navigation.NavOptionsBuilder

class NavOptionsLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        when (kind) {
            29 -> options.popUpTo("reels")
            else -> options.popUpTo("splash") { inclusive = true }
        }
    }
}
