// Something a screen can launch with no input: a picker or a camera capture that asks for its permission first.
package app.painter

fun interface PermissionLauncher {
    /** Starts it; the result comes back through the callback it was made with. */
    fun launch()
}
