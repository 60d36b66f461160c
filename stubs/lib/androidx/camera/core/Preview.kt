/*
 * Stand-in for CameraX camera-core (not served for this build; a camera is a device): the use cases,
 * the camera selector and the lifecycle-bound camera, with only the members the app calls.
 */
package androidx.camera.core

/** A preview use case; its frames go to the surface provider of a PreviewView. */
class Preview private constructor() : UseCase() {
    /** Where frames would be drawn. */
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: Any)
    }

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}

/** A camera use case bound to a lifecycle. */
abstract class UseCase

/** Picks the front or back lens. */
class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField val DEFAULT_FRONT_CAMERA = CameraSelector(LENS_FACING_FRONT)
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
    }
}

/** The camera that use cases were bound to. */
interface Camera
