/*
 * Turns a code (a filter or status value such as "VIDEO" or "all") into the label shown for it.
 */
package app.format

import app.screens.displayLabel

/** Maps a code to its label; [kind] 20 is the earnings filter, labelled like any other code. */
class TextMapper(private val kind: Int) : (String) -> String {
    override fun invoke(code: String): String = if (code == "all") "All" else displayLabel(code).lowercase().replaceFirstChar { it.uppercase() }
}
