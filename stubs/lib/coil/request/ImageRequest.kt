// Stand-in for coil's ImageRequest (coil is not served here): only the type, which the copied DrawableItem holds.
package coil.request

/**
 * A request to load an image.
 */
class ImageRequest
