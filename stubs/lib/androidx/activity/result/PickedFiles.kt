/*
 * The launcher's channel to the activity-result stand-in (not part of androidx.activity): the
 * launcher's `pick <file>` step queues a file path here, and the next picker or camera request
 * is answered with it (none queued: the request is cancelled).
 */
package androidx.activity.result

object PickedFiles {
    private val queue = ArrayDeque<String>()

    @Synchronized
    fun add(path: String) = queue.addLast(path)

    /** The next queued path, or null. */
    @Synchronized
    fun next(): String? = queue.removeFirstOrNull()

    @Synchronized
    fun clear() = queue.clear()
}
