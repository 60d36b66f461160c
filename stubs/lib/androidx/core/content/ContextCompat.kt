/*
 * Stand-in for androidx.core.content.ContextCompat (androidx.core, not served here): the permission
 * check and the main-thread executor, as the platform's Context does them.
 */
package androidx.core.content

import android.content.Context
import java.util.concurrent.Executor

object ContextCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = context.checkSelfPermission(permission)

    @JvmStatic
    fun getMainExecutor(context: Context): Executor = context.mainExecutor
}
