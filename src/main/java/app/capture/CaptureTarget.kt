/*
 * The video capture use case the recorder binds next to the preview: CameraX's VideoCapture with
 * its Recorder output.
 */
package app.capture

import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture

typealias CaptureTarget = VideoCapture<Recorder>
