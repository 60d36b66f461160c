/*
 * Binds the camera when run, but only if $hasPermissions is true. It builds a preview attached to
 * the surface request, binds the preview and the recorder to the lifecycle with a lens chosen by
 * $lensToggle, and writes a message to $errorMessage if that throws.
 */
package app.host;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.camera.view.PreviewView;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraStarter implements Runnable {
    public final ListenableFuture<ProcessCameraProvider> $cameraProvider;
    public final MutableState $hasPermissions;
    public final PreviewView $previewView;
    public final LifecycleOwner $lifecycle;
    public final VideoCapture<Recorder> $recorder;
    public final MutableState $lensToggle;
    public final MutableState $errorMessage;

    public CameraStarter(final ListenableFuture<ProcessCameraProvider> $cameraProvider, final DisposableEffectScope $effectScope, final MutableState $hasPermissions, final PreviewView $previewView, final LifecycleOwner $lifecycle, final VideoCapture<Recorder> $recorder, final MutableState $lensToggle, final MutableState $errorMessage) {
        this.$cameraProvider = $cameraProvider;
        this.$hasPermissions = $hasPermissions;
        this.$previewView = $previewView;
        this.$lifecycle = $lifecycle;
        this.$recorder = $recorder;
        this.$lensToggle = $lensToggle;
        this.$errorMessage = $errorMessage;
    }

    @Override
    public final void run() {
        final LifecycleOwner lifecycle = this.$lifecycle;
        final VideoCapture<Recorder> recorder = this.$recorder;
        final State lensToggle = this.$lensToggle;
        // Returning early means an inactive state never calls the provider.
        if (!(boolean)this.$hasPermissions.getValue()) {
            return;
        }
        final ProcessCameraProvider provider = Futures.getUnchecked(this.$cameraProvider);
        final Preview.Builder builder = new Preview.Builder();
        final Preview preview = builder.build();
        preview.setSurfaceProvider(this.$previewView.getSurfaceProvider());
        Object bindResult;
        try {
            // provider.unbindAll() runs inside the try before binding, so a failure there is reported the
            // same way as a bind failure.
            provider.unbindAll();
            // A true $lensToggle selects CameraSelector.DEFAULT_FRONT_CAMERA; false selects CameraSelector.DEFAULT_BACK_CAMERA.
            bindResult = provider.bindToLifecycle(lifecycle, ((boolean)lensToggle.getValue()) ? CameraSelector.DEFAULT_FRONT_CAMERA : CameraSelector.DEFAULT_BACK_CAMERA, preview, recorder);
        }
        catch (final Throwable t) {
            bindResult = CameraResults.failure(t);
        }
        final Throwable failure = CameraResults.exceptionOrNull(bindResult);
        if (failure != null) {
            // String concatenation turns a missing exception message into the text null, giving
            // "Camera unavailable: null".
            this.$errorMessage.setValue("Camera unavailable: " + failure.getMessage());
        }
    }
}
