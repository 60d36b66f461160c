/*
 * Supplies a ThreadFactory whose threads all share one fixed name and the given daemon flag.
 */
package app.concurrent

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val name: String, private val daemon: Boolean) :
    ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, name).apply { isDaemon = daemon }
    }
}
