/*
 * The dashboard's navigation callback type, used by the host dashboard pieces.
 */
package app.screens

/** Opens a route by name, as the nav host's navigate does. */
typealias Navigation = (String) -> Unit
