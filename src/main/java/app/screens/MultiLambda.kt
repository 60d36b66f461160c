/*
 * One function object whose kind picks its behavior: 0 builds a BlockViewModel from callback, 1
 * checks an ApiException, and any other value forwards a non-null Uri.
 */
package app.screens

import android.net.Uri
import app.upload.ApiException

class MultiLambda(private val kind: Int, private val callback: Any) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> BlockViewModel(callback as suspend () -> Any?)
            1 -> {
                val e = p1 as ApiException
                // The Boolean result matches the onError contract of SnackState.show.
                if (e.code == "KYC_REQUIRED") { (callback as (String) -> Unit)("kyc-recheck"); true } else false
            }
            else -> { val uri = p1 as Uri?; if (uri != null) (callback as (Uri) -> Unit)(uri); Unit }
        }
    }
}
