/*
 * Provides one callable object for two unrelated Compose receivers. Mode 0 adds the host list to a
 * `LazyListScope`, and mode 1 starts camera binding inside a `DisposableEffectScope`. Constructor
 * arguments are stored in generic slots and cast back in `invoke` according to the mode, so each
 * slot's type depends on which constructor was used.
 */
package app.host

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.camera.view.PreviewView
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import app.screens.BlockViewModel
import app.screens.PagedViewModel
import app.screens.Palette

// Mode 0 fills the host list, mode 1 binds the camera while the effect is active
class EarningsListOrCamera private constructor(
    val mode: Int,
    val owner: Any,
    val firstState: MutableState<*>,
    val holder: Any,
    val target: Any,
    val handler: Any,
    val secondState: MutableState<*>,
    val extra: Any
) : (Any) -> Any {

    /**
     * Camera setup: `owner` is the context, `holder` the preview, `target` the lifecycle owner,
     * `handler` the capture target and `extra` the result state.
     */
    constructor(
        context: Context, firstState: MutableState<*>, preview: PreviewView, lifecycleOwner: LifecycleOwner,
        capture: VideoCapture<Recorder>, secondState: MutableState<*>, resultState: MutableState<*>
    ) : this(1, context, firstState, preview, lifecycleOwner, capture, secondState, resultState)

    /**
     * List setup: `owner` is the paged view model, `holder` the block view model, `target` the
     * palette, `handler` the select callback and `extra` the open callback.
     */
    constructor(
        pagedViewModel: PagedViewModel, viewModel: BlockViewModel, palette: Palette, firstState: MutableState<*>,
        onSelect: (String) -> Unit, secondState: MutableState<*>, onOpen: (String) -> Unit
    ) : this(0, pagedViewModel, firstState, viewModel, palette, onSelect, secondState, onOpen)

    /**
     * The casts succeed only when `receiver` matches the mode: a `LazyListScope` for mode 0 and a
     * `DisposableEffectScope` otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any): Any {
        when (mode) {
            0 -> {
                val pagedViewModel = owner as PagedViewModel
                val viewModel = holder as BlockViewModel
                val palette = target as Palette
                val onSelect = handler as (String) -> Unit
                val onOpen = extra as (String) -> Unit
                val scope = receiver as LazyListScope
                // Items are added in a fixed order: the status header, then the section toggle,
                // then one row per entry, then the list footer.
                scope.item { StatusHeader(viewModel, palette, firstState, onSelect) }
                scope.item { SectionToggle(secondState) }
                val list = pagedViewModel.items()
                // Keying rows by `id` lets the lazy list keep each row's state attached to its
                // entry when entries are inserted or removed.
                scope.items(list, key = { it.id }) { entry -> HostListRow(entry, onOpen, palette) }
                scope.item { ListFooter(pagedViewModel) }
                return Unit
            }
            else -> {
                val context = owner as Context
                val preview = holder as PreviewView
                val lifecycleOwner = target as LifecycleOwner
                val capture = handler as VideoCapture<Recorder>
                val resultState = extra as MutableState<*>
                val scope = receiver as DisposableEffectScope
                val providerFuture = ProcessCameraProvider.getInstance(context)
                // Binding is left to `CameraStarter`, which runs on the main thread once the
                // provider future completes.
                providerFuture.addListener(
                    CameraStarter(
                        providerFuture, scope, firstState, preview, lifecycleOwner, capture, secondState, resultState
                    ),
                    ContextCompat.getMainExecutor(context)
                )
                // Returning this result ties cleanup to the effect, so all camera use cases are
                // unbound when the effect leaves composition.
                return scope.onDispose { providerFuture.get().unbindAll() }
            }
        }
    }
}
