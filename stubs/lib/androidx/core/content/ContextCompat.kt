/*
 * Stand-in for androidx.core.content.ContextCompat (androidx.core, not served here): the permission
 * check, as the platform's Context does it.
 */
package androidx.core.content

import android.content.Context

object ContextCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = context.checkSelfPermission(permission)
}
