/*
 * Sends a picked photo to the host's photos and submits a reel with a caption. The photo path runs
 * compress-and-upload, then adds the photo, then reloads the block, then shows a snack message.
 * Each step waits for the one before it.
 */
package app.host

import android.content.Context
import android.net.Uri
import screens.ReelAndAccountScreens
import app.core.AppContainer
import app.network.apiCall
import app.screens.BlockViewModel
import app.screens.SnackState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/** Upload a picked photo, add it to the host's photos, then reload and confirm. */
private suspend fun uploadHostPhoto(
    context: Context,
    uri: Uri,
    block: BlockViewModel,
    snack: SnackState,
) {
    // The returned id is what the next call registers with the host's photos.
    val photoId = AppContainer.uploadRepository().compressImage(context, uri, "host_photo")
    apiCall { it.addHostPhoto(photoId) }
    // The block reloads only after the add call returns, so the reload comes after the photo was
    // added.
    block.launch(true)
    snack.showMessage("Photo sent for review")
}

/** Run the reel helper with the trimmed text (null when blank) and pass its result on. */
suspend fun submitReel(
    upload: RecordedReel,
    caption: MutableState<String>,
    progress: MutableFloatState,
    onResult: (String) -> Unit,
) {
    val text = caption.value.trim()
    // A caption of only spaces is passed as null, and each reported fraction is written into
    // progress.
    val result = ReelAndAccountScreens.uploadReel(upload, if (!text.isBlank()) text else null) { fraction: Float ->
        progress.floatValue = fraction
    }
    onResult(result)
}

/** The picked-photo upload as a value handed to SnackState.show (the profile step's uploadPhoto; UriPickHandler variant 0). */
class PhotoUploadFlow(
    private val context: Context,
    private val uri: Uri,
    private val block: BlockViewModel,
    private val snack: SnackState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = uploadHostPhoto(context, uri, block, snack)
}
