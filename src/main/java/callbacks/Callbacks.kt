/*
 * The callback type of the route classes: a no-argument screen action.
 */
package callbacks

typealias ClickAction = () -> Unit
