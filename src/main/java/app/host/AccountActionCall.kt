/*
 * An AccountActions call as a value Java hands to SnackState.show: UriPickHandler builds it with
 * code 11, the host-photo upload (upload the picked Uri, submit it, reload the block).
 */
package app.host

import android.content.Context
import android.net.Uri
import app.actions.AccountActions
import app.screens.BlockViewModel

class AccountActionCall(
    private val context: Context,
    private val uri: Uri,
    private val block: BlockViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            11 -> AccountActions.uploadHostPhoto(context, uri, block)
            else -> error("unknown AccountActions code $kind")
        }
    }
}
