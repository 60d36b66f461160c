/*
 * Stand-in for CameraX camera-lifecycle's ProcessCameraProvider (not served for this build; a camera
 * is a device): binding use cases to a lifecycle only records them.
 */
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera {
        bound.addAll(useCases)
        return object : Camera {}
    }

    fun unbindAll() {
        bound.clear()
    }

    companion object {
        private val instance = ProcessCameraProvider()

        /** The process's camera provider, once it is ready. */
        suspend fun awaitInstance(context: Context): ProcessCameraProvider = instance

        /** The process's camera provider as a future, already done. */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
