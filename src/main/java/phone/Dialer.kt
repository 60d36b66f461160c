/*
 * Opens the phone's dialer with a number filled in (the person still presses call).
 */
package phone

import android.content.Context
import android.content.Intent
import android.net.Uri

object Dialer {
    @JvmStatic
    fun dial(context: Context, number: String) {
        context.startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
