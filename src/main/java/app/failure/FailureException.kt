/*
 * Abstract exception base that turns its nullable message into a string for Exception.
 */
package app.failure

abstract class FailureException(
    message: CharSequence?,
    val type: String,
) : Exception(message?.toString())
