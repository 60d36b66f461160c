/*
 * Stand-in for Android's Bundle.getString on navigation arguments: on the desktop build of
 * navigation the arguments are a SavedState, read through its reader.
 */
package androidx.savedstate

fun SavedState.getString(key: String): String? = read { getStringOrNull(key) }
