// Stand-in for coil's ImageResult (coil is not served here): the member the copied DrawableItem overrides.
package coil.request

/**
 * The result of an image request.
 */
abstract class ImageResult {
    abstract val request: ImageRequest
}
