/*
 * Stand-in for androidx.core.util.Consumer (androidx.core is not served for this build).
 */
package androidx.core.util

fun interface Consumer<T> {
    fun accept(t: T)
}
