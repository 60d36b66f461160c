/*
 * Abstract exception base with a string-converted message and a companion DEFAULT_CODE of zero.
 */
package app.failure

abstract class FailureError(
    message: CharSequence?,
    type: String,
) : Exception(message?.toString()) {

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
