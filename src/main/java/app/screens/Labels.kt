/*
 * Lookup labels shared by the screens: the language list by code (ReportOptions.languages under
 * the name the label helpers use) and readable labels for the server's snake_case codes.
 */
package app.screens

/** Language code to language name, in the order the pickers show them. */
@Suppress("UNCHECKED_CAST")
val codeLabels: List<Pair<String, String>>
    get() = ReportOptions.languages as List<Pair<String, String>>

/** A server code as a label: "in_review" gives "In review"; an all-capitals code such as "UPI" stays. */
fun displayLabel(code: String): String =
    if (code.isNotEmpty() && code.all { it.isUpperCase() || it.isDigit() }) code
    else code.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }

/** A status code as a label, as [displayLabel] gives it. */
fun statusLabel(status: String): String = displayLabel(status)
