/*
 * Renders the body content for one host screen, chosen by the index passed to the constructor.
 * Each method switches on that index and draws only for the indices it handles. Any other index
 * renders nothing. Callers pass the screen's data to the matching method, such as a dashboard,
 * call, review list, payout preview or KYC status.
 */
package app.host

import com.valvofen.core.api.Agreement
import com.valvofen.core.api.Call
import com.valvofen.core.api.HostDashboard
import com.valvofen.core.api.HostOnboarding
import com.valvofen.core.api.KycStatus
import com.valvofen.core.api.PayoutPreview
import com.valvofen.core.api.ProfileChangeList
import com.valvofen.core.api.RateReview
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.screens.AppComponents
import app.screens.StatusTone
import app.screens.capitalize
import app.screens.formatDate
import app.screens.formatDateTime
import app.screens.timeAgo
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import app.chat.LegalHtml
import app.screens.AppCard
import app.screens.DetailRows
import app.screens.Note
import app.screens.SettingRow

/** Builds the content composables shown inside each host screen shell. */
internal class HostScreenContent(private val index: Int) {

    /** The shared content lambdas that the token classes (Java) read as fields, one per index. */
    companion object {
        @JvmField val logoutButton: @Composable RowScope.() -> Unit = { HostScreenContent(0).buttonLabel() }
        @JvmField val cancelButton: @Composable RowScope.() -> Unit = { HostScreenContent(1).buttonLabel() }
        @JvmField val profileChangeList: @Composable (ProfileChangeList) -> Unit = { HostScreenContent(2).profileChanges(it) }
        @JvmField val pastRequestsList: @Composable (List<RateReview>) -> Unit = { HostScreenContent(3).rateReviews(it) }
        @JvmField val safetyTipsCard: @Composable () -> Unit = { HostScreenContent(4).notice() }
        @JvmField val callSummary: @Composable (Call) -> Unit = { HostScreenContent(5).callDetails(it) }
        @JvmField val payoutPreviewDetails: @Composable (PayoutPreview) -> Unit = { HostScreenContent(6).payoutDetails(it) }
        @JvmField val missedCallsWarning: @Composable LazyItemScope.() -> Unit = { HostScreenContent(7).notice() }
        @JvmField val dashboardContent: @Composable (HostDashboard) -> Unit = { HostScreenContent(8).dashboardContent(it) }
        @JvmField val kycStatusContent: @Composable (KycStatus) -> Unit = { HostScreenContent(9).kycContent(it) }
        @JvmField val kycStatusEmpty: @Composable (KycStatus) -> Unit = { HostScreenContent(10).kycContent(it) }
        @JvmField val agreementContent: @Composable (Agreement) -> Unit = { HostScreenContent(11).agreementContent(it) }
        @JvmField val onboardingContent: @Composable (HostOnboarding) -> Unit = { HostScreenContent(12).onboardingContent(it) }
        @JvmField val okButton: @Composable RowScope.() -> Unit = { HostScreenContent(13).buttonLabel() }
        @JvmField val deleteButton: @Composable RowScope.() -> Unit = { HostScreenContent(14).buttonLabel() }
        @JvmField val defaultCancelButton: @Composable RowScope.() -> Unit = { HostScreenContent(15).buttonLabel() }
    }

    /** Labels of text buttons. */
    @Composable
    fun buttonLabel() {
        // Indices not listed fall back to "Cancel", so index 1 and any unknown index show the same
        // label.
        when (index) {
            0 -> Text("Log out")
            1 -> Text("Cancel")
            13 -> Text("OK")
            14 -> Text("Delete")
            else -> Text("Cancel")
        }
    }

    @Composable
    fun dashboardContent(dashboard: HostDashboard) {
        when (index) {
            8 -> HostDashboardContent(dashboard)
        }
    }

    @Composable
    fun callDetails(call: Call) {
        when (index) {
            // The Ended row uses the end reason, and falls back to the call status only when that
            // reason is null.
            5 -> AppComponents.DetailRows(
                listOf(
                    "Connected" to formatDateTime(call.connectedAt),
                    "Minutes billed" to "${call.minutesBilled}",
                    "Ended" to capitalize(call.endReason ?: call.status),
                ),
            )
        }
    }

    @Composable
    fun rateReviews(e: List<RateReview>) {
        when (index) {
            3 -> {
                // The heading appears only when there is at least one review, so an empty list
                // draws nothing at all.
                if (e.isNotEmpty()) AppComponents.WeightedLabel("Past requests")
                for (review in e) {
                    // Each review shows its note, or its reason when the note is null, and is
                    // tagged with its status (ScreenContent kind 4).
                    AppComponents.SettingRow(
                        title = formatDate(review.createdAt),
                        subtitle = review.note ?: review.reason,
                        trailing = { app.chat.ScreenContent(4, review) },
                    )
                }
            }
        }
    }

    @Composable
    fun profileChanges(list: ProfileChangeList) {
        when (index) {
            2 -> {
                // Every change whose status is not exactly APPROVED is kept, so both pending and
                // rejected changes are listed.
                val pending = list.items.filter { it.status != "APPROVED" }
                for (change in pending) {
                    // Without a reason, the subtitle says how long ago the change was submitted.
                    AppComponents.SettingRow(
                        title = "New ${capitalize(change.field)}",
                        subtitle = change.reason ?: "Submitted ${timeAgo(change.createdAt)}",
                        leading = { ProfileChangeItem(change).statusIcon() },
                        trailing = { ProfileChangeItem(change).statusLabel() },
                    )
                }
            }
        }
    }

    @Composable
    fun payoutDetails(preview: PayoutPreview) {
        when (index) {
            // The TDS rate arrives in basis points and is divided by 100.0, so 1000 bps shows as
            // "TDS (10.0%)". The tax amount is prefixed with a minus sign.
            6 -> AppComponents.DetailRows(
                listOf(
                    "Amount" to preview.amount.display,
                    "TDS (${preview.tdsRateBp / 100.0}%)" to "−${preview.tds.display}",
                    "You receive" to preview.net.display,
                ),
            )
        }
    }

    @Composable
    fun kycContent(status: KycStatus) {
        when (index) {
            // The KYC screen is wrapped in a content card only for index 9.
            9 -> AppCard { kycScreen(status) }
            // Renders nothing.
            10 -> {}
        }
    }

    @Composable
    fun agreementContent(agreement: Agreement) {
        when (index) {
            11 -> LegalHtml(agreement.body)
        }
    }

    @Composable
    fun onboardingContent(onboarding: HostOnboarding) {
        when (index) {
            // Renders nothing.
            12 -> {}
        }
    }

    @Composable
    fun notice() {
        when (index) {
            // Items are numbered from one by adding 1 to the zero-based index, so the first line
            // starts with "1.".
            4 -> listOf(
                "Tap Report & end — it's always at the top of the call screen. The call ends instantly.",
                "You keep your earnings for the time up to the report.",
                "The user is blocked and can't contact you again.",
                "Our safety team reviews every report within 24 hours.",
            ).forEachIndexed { i, item ->
                Text("${i + 1}. $item", fontSize = 14.sp, lineHeight = 20.sp)
            }
            // Index 7 shows the missed-calls warning as a gold info row with an alert icon.
            7 -> Note(
                "Missing several calls in a row while online lowers your ranking and can switch you offline. Go offline when you can't answer.",
                StatusTone.Gold,
                Icons.Filled.Warning,
            )
        }
    }
}
