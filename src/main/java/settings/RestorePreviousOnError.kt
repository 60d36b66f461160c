/*
 * The undo of a settings switch: when the save fails, puts the value held before the change back
 * into the view model and lets the snackbar show the error.
 */
package settings

import app.screens.BlockViewModel
import app.upload.ApiException

class RestorePreviousOnError(
    private val viewModel: BlockViewModel,
    private val kind: Int,
    private val previous: Any?,
) : (ApiException) -> Boolean {
    override fun invoke(error: ApiException): Boolean {
        viewModel.setSuccess(previous)
        return false
    }
}
