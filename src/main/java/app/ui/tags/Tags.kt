/*
 * Wraps an untyped map as a tag set, with EMPTY as a shared instance holding no entries.
 */
package app.ui.tags

data class Tags(val tags: Map<*, *>) {

    companion object {
        val EMPTY: Tags = Tags(emptyMap<Any, Any>())
    }
}
