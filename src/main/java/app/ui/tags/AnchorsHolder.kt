/*
 * Holds the current anchors of an anchored drag, read by app.actions.anchorsCollector.
 */
package app.ui.tags

class AnchorsHolder(@JvmField var anchors: Any? = null)
