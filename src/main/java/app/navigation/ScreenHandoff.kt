/*
 * The screen handoff holder: values a screen leaves for a route that carries no argument. The
 * recorder leaves the recorded reel for reel/editor, the earnings list the tapped item for earning.
 */
package app.navigation

import app.host.RecordedReel
import com.valvofen.core.api.EarningItem

object ScreenHandoff {
    /** The reel just recorded, read by the reel editor. */
    @JvmField var recordedReel: RecordedReel? = null

    /** The earning tapped in the earnings list, read by the earning detail. */
    @JvmField var selectedEarning: EarningItem? = null
}
