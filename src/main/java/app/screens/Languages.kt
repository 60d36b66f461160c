/*
 * The languages a host can list on the profile, by name, in ReportOptions' order.
 */
package app.screens

@Suppress("UNCHECKED_CAST")
val languageNames: List<String> = (ReportOptions.languages as List<Pair<String, String>>).map { it.second }
