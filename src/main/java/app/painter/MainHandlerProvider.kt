/*
 * Supplies a new Handler bound to the main looper on each invocation.
 */
package app.painter

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}

// The one main-thread Handler that DrawableCallback posts animation frames to, made on first use.
internal val MAIN_HANDLER by lazy(MainHandlerProvider)
