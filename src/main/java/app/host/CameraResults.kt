/*
 * The result of CameraStarter's bind call, as Java can build and read it (kotlin.Result's own
 * accessors are not callable from Java): a failure holds the thrown exception, anything else is
 * a success.
 */
package app.host

object CameraResults {
    class Failure(@JvmField val exception: Throwable)

    @JvmStatic
    fun failure(exception: Throwable): Any = Failure(exception)

    /** The exception a [failure] holds, or null for a success. */
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? Failure)?.exception
}
