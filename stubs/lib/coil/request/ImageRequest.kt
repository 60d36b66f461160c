// Stand-in for coil's ImageRequest (Coil 2's coil.* names; Coil 3, served, has its own in coil3.*): only the type, which the copied SuccessResult holds.
package coil.request

/**
 * A request to load an image.
 */
class ImageRequest
