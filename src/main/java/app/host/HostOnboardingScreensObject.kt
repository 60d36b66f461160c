/*
 * The onboarding screens under the object name their compiled callers use
 * (HostOnboardingScreens.showX): the Java restart lambdas replay the composable members, and
 * compiled-form Kotlin reaches the launch router through showHostFlow, which draws it in the
 * caller's composer. Each member is the screen of the same job in HostOnboardingScreens.kt.
 */
package app.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.draw
import com.valvofen.core.api.HostOnboarding
import com.valvofen.core.api.HostPhoto

object HostOnboardingScreens {
    /** [HostOnboardingStatus]: the review status panel with its fix, go-online and support actions. */
    @JvmStatic
    @Composable
    fun showOnboardingStatus(onboarding: HostOnboarding, onFix: () -> Unit, onApproved: () -> Unit, onSupport: () -> Unit) =
        HostOnboardingStatus(onboarding, onFix, onApproved, onSupport)

    /** [PhotoGrid]: the host's photos with an add tile and a remove action on each. */
    @JvmStatic
    @Composable
    fun showPhotoGrid(list: List<HostPhoto>, onAdd: () -> Unit, onRemove: (HostPhoto) -> Unit) =
        PhotoGrid(list, onAdd, onRemove)

    /**
     * [HostLaunchScreen] in [composer]: loading while the router picks login, onboarding, review
     * or home, the callbacks in that order.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showHostFlow(
        onLogin: () -> Unit,
        onOnboarding: () -> Unit,
        onReview: () -> Unit,
        onHome: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.draw { HostLaunchScreen(onLogin, onOnboarding, onReview, onHome) }
}
