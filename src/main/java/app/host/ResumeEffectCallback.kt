/*
 * Runs as the body of a resume/pause lifecycle effect. Each time the lifecycle resumes, it calls
 * launch(true) on the view model. It then returns an empty pause-or-dispose handler, so nothing is
 * undone when the screen pauses or leaves.
 */
package app.host

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.screens.BlockViewModel

class ResumeEffectCallback(
    private val viewModel: BlockViewModel,
    private val variant: Int,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    // All variants do the same work on resume and nothing on pause or dispose.
    override fun invoke(effects: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        when (variant) {
            0 -> {
                viewModel.launch(true)
                // The scope requires the onPauseOrDispose result to be returned. Because the block
                // is empty, launch(true) simply runs again on every resume.
                return effects.onPauseOrDispose { }
            }
            1 -> {
                viewModel.launch(true)
                return effects.onPauseOrDispose { }
            }
            2 -> {
                viewModel.launch(true)
                return effects.onPauseOrDispose { }
            }
            else -> {
                viewModel.launch(true)
                return effects.onPauseOrDispose { }
            }
        }
    }
}
