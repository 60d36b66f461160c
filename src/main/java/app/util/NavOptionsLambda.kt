/*
 * Navigation options picked by kind, for navigate(route, builder): 21 opens sign-in on an empty
 * stack (from the splash screen or after logging out); 22 and 23 leave the splash screen for
 * onboarding or review and take splash off the stack; 29 opens a published
 * reel over the reels list, dropping the camera and editor in between.
 */
package app.util

import androidx.navigation.NavOptionsBuilder

class NavOptionsLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        when (kind) {
            29 -> options.popUpTo("reels")
            21 -> options.popUpTo(0) { inclusive = true }
            else -> options.popUpTo("splash") { inclusive = true }
        }
    }
}
