// Stand-in for coil's ImageResult (Coil 2's coil.* names; Coil 3, served, has its own in coil3.*): the member the copied SuccessResult overrides.
package coil.request

/**
 * The result of an image request.
 */
abstract class ImageResult {
    abstract val request: ImageRequest
}
