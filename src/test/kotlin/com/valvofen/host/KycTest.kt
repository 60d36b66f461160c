// Tests of the identity check (KYC), its selfie re-check and the step-up re-confirmation, through the launcher's session.
package com.valvofen.host

import launcher.AppSession
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KycTest {
    @Test
    fun debug() {
        AppSession(before = listOf("host-status DRAFT", "step kyc TODO"), signedIn = true).use { app ->
            app.step("tap Identity check")
            app.step("tap Start")
            app.step("pick /tmp/kyc/front.png")
            val n = app.ui.findByText("Take photo")
            println("NODE ${n.boundsInRoot} ${n.config} parent=${generateSequence(n.parent) { it.parent }.map { it.boundsInRoot.toString() + it.config.toString() }.toList()}")
            println("AFTER " + app.step("tap Take photo"))
            app.step("pick /tmp/kyc/front.png")
            println("GALLERY " + app.step("tap Gallery"))
            println("FP " + androidx.core.content.FileProvider.fileFor(android.net.Uri.parse("x")))
        }
    }
}
