/*
 * Renders one of several dashboard blocks in Compose, choosing the layout by the integer kind and
 * casting the untyped payload to the type that kind expects. Each branch reads only its own
 * payload, so a payload of the wrong type throws at the cast when render runs. Colours come from
 * Palette, and shared pieces come from helper composables such as MutedText, StatusPill and
 * StatTile. The scope argument is never read.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ConversationViewModel
import app.chat.StatusBadge
import app.host.DocumentType
import app.screens.AppComponents.SecondaryButton
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.HostReel
import com.valvofen.core.api.KycStatus
import com.valvofen.core.api.Money
import com.valvofen.core.api.RateCard
import com.valvofen.core.api.Ticket

// Slot content picked by [kind]; [payload] is the data that slot shows.
internal class DashboardSlotRenderer(private val kind: Int, private val payload: Any?) {
    @Composable
    fun render(scope: Any) {
        // Kinds 0 to 6 each have their own branch. Any other value falls through to the reel-stats
        // row, so an unknown kind still expects a list of reels.
        when (kind) {
            0 -> Column(Modifier.padding(horizontal = 16.dp)) {
                // The cast is unchecked, so a list with the wrong element type only fails when
                // row.first or row.second is read.
                @Suppress("UNCHECKED_CAST") val rows = payload as List<Pair<String, String>>
                rows.forEachIndexed { index: Int, row: Pair<String, String> ->
                    Row(
                        Modifier.fillMaxWidth().padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // The label takes the remaining width through weight. The value is capped
                        // at 220dp, so a long value wraps instead of squeezing the label out.
                        Text(row.first, Modifier.weight(1f), color = Palette.colors.mutedText, fontSize = 14.sp)
                        Text(
                            row.second,
                            Modifier.widthIn(max = 220.dp),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.End,
                        )
                    }
                    // Dividers go only between rows. With three rows, indices 0 and 1 each get one
                    // and index 2 (lastIndex) does not; an empty list draws nothing.
                    if (index < rows.lastIndex) RowDivider()
                }
            }
            1 -> Text(
                "Earned ${(payload as Money).display}",
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
            2 -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                val viewModel = payload as ConversationViewModel
                // Keying remember on the view model keeps the same lambda instance across
                // recompositions. A different view model instance yields a new lambda.
                val onLoadEarlier = remember(viewModel) { { viewModel.loadEarlier() } }
                SecondaryButton("Load earlier", onLoadEarlier)
            }
            // A null payload or peer is allowed here. The name then becomes an empty string,
            // leaving " is typing…".
            3 -> MutedText(
                "${(payload as Conversation?)?.peer?.displayName ?: ""} is typing…",
                fontSize = 12.sp,
            )
            4 -> Row { StatusBadge((payload as Ticket).status) }
            5 -> {
                val card = payload as RateCard
                val rows = listOf(
                    Triple(Icons.Filled.Videocam, "Video", Pair(card.videoRate, "${card.videoEarn.display}/min")),
                    Triple(Icons.Filled.Phone, "Audio", Pair(card.audioRate, "${card.audioEarn.display}/min")),
                    Triple(Icons.AutoMirrored.Filled.Chat, "Chat", Pair(card.chatRate, "${card.chatEarn.display}/msg")),
                )
                // Destructuring gives the icon, the label and rate, where rate.first is the price
                // and rate.second is the already formatted earnings with its unit.
                rows.forEach { (icon, label, rate) ->
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        IconTile(icon, size = 36.dp)
                        Text(label, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                        Column(horizontalAlignment = Alignment.End) {
                            // The unit is chosen by comparing the label text, so renaming "Chat"
                            // in the list above would switch its price unit to min.
                            PriceText("${rate.first}/${if (label == "Chat") "msg" else "min"}")
                            MutedText("you earn ${rate.second}", fontSize = 12.sp)
                        }
                    }
                }
            }
            6 -> Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val kyc = payload as KycStatus
                val state = kyc.state
                // Icon, tint and pill tone are three separate mappings that treat unlisted states
                // differently. For example, "FAILED" gets the Badge icon but the bad tint.
                val icon = when (state) {
                    "PASSED" -> Icons.Filled.Verified
                    "MANUAL_REVIEW" -> Icons.Filled.HourglassTop
                    else -> Icons.Filled.Badge
                }
                val tone = when (state) {
                    "PASSED" -> Palette.colors.ok
                    "FAILED" -> Palette.colors.bad
                    else -> Palette.colors.warn
                }
                Icon(icon, null, tint = tone)
                Column(Modifier.weight(1f)) {
                    // A null documentType, or a key with no matching DocumentType, shows the
                    // default text.
                    Text(
                        kyc.documentType?.let { key -> DocumentType.all.firstOrNull { it.key == key }?.label }
                            ?: "Government ID + selfie",
                        color = Palette.colors.text,
                        fontSize = 15.sp,
                    )
                    // A non-null message from KycStatus replaces the local text in every state.
                    val note = kyc.message ?: when (state) {
                        "FAILED" -> "Not accepted. ${kyc.attemptsLeft} attempts left"
                        "MANUAL_REVIEW" -> "Our team is checking your documents — usually within 24 hours"
                        "PASSED" -> "Verified"
                        else -> "Not started"
                    }
                    MutedText(note, fontSize = 13.sp)
                }
                // MANUAL_REVIEW is renamed to "in_review" before labelling, while other states
                // pass through unchanged. Any state not listed in the tone mapping, including
                // MANUAL_REVIEW, gets the Gold tone.
                StatusPill(
                    statusLabel(if (state == "MANUAL_REVIEW") "in_review" else state),
                    when (state) {
                        "PASSED" -> StatusTone.Ok
                        "FAILED" -> StatusTone.Bad
                        "NOT_STARTED" -> StatusTone.Mut
                        else -> StatusTone.Gold
                    },
                )
            }
            else -> Row(
                Modifier.padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                @Suppress("UNCHECKED_CAST") val reels = payload as ArrayList<HostReel>
                // Views are summed across all reels and then passed through formatCount. For an
                // empty list, all three sums are zero.
                StatTile("Views", reels.sumOf { it.stats.views }.formatCount(), Modifier.weight(1f))
                StatTile(
                    "Calls from reels",
                    reels.sumOf { it.stats.callsStarted }.toString(),
                    Modifier.weight(1f),
                    "${reels.sumOf { it.stats.chats }} chats",
                )
            }
        }
    }
}
