/*
 * Stand-in for CameraX camera-view's PreviewView (not served for this build; a camera is a device):
 * an empty view whose surface provider takes no frames.
 */
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView(context: Context) : FrameLayout(context) {
    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { }
}
