/*
 * One fetched page of items and the cursor for requesting the next one.
 */
package app.screens

data class PageOf<T>(
    val items: List<T>,
    val nextCursor: String?,
)
