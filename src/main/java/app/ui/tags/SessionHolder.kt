/*
 * Holds the current anchors of an anchored drag, read by app.actions.sessionCollector.
 */
package app.ui.tags

class SessionHolder(@JvmField var state: Any? = null)
