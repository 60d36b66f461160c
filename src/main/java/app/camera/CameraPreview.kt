/*
 * The camera preview surface the recorder binds to: CameraX's PreviewView.
 */
package app.camera

typealias CameraPreview = androidx.camera.view.PreviewView
