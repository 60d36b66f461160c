/*
 * Reloads the KYC block after a delay while the host's review is pending.
 */
package app.host

import app.screens.BlockViewModel
import app.screens.ContentSuccess
import com.valvofen.core.api.KycStatus

/**
 * When the host's KYC is in `MANUAL_REVIEW`, waits 30 s and then reloads the state.
 * No-op for any other status.
 */
internal suspend fun awaitKycReview(block: BlockViewModel) {
    // Any state other than ContentSuccess gives a null status and so a no-op.
    val success = block.state as? ContentSuccess
    val kycStatus = (success?.value as KycStatus?)?.status
    if (kycStatus == "MANUAL_REVIEW") {
        kotlinx.coroutines.delay(30_000)
        // The reload happens once per call. It does not loop.
        block.launch(true)
    }
}
