/*
 * A composable lambda object that draws one of eight small UI pieces, chosen by kind. first and
 * second are untyped payloads that each branch casts to the types it needs. The branches cover
 * plain text, a send icon tinted by whether the draft is blank, a conversation's timestamp with an
 * unread badge, an OK dialog button, an earning row, a tone label and two icon badges. The
 * secondary constructor builds the send-icon case. Payloads of the wrong type throw
 * ClassCastException during composition.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.EarningAmount
import app.screens.AppComponents.ToneLabel
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.EarningItem
import com.valvofen.core.api.OnboardingStep
import java.time.LocalDate

internal class ConversationContent(
    private val first: Any,
    private val kind: Int,
    private val second: Any,
) : @Composable () -> Unit {
    /**
     * Puts the draft state in first and the palette in second under kind 1, the send icon.
     */
    constructor(
        palette: Palette,
        draft: MutableState<String>,
    ) : this(draft, 1, palette)

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> Text(first as String, color = (second as Palette).background)
            1 -> {
                val palette = second as Palette
                // A draft of only spaces counts as blank and takes the background tint; a draft
                // such as hi takes the accent tint.
                val canSend = !((first as MutableState<*>).value as String).isBlank()
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.Send,
                    contentDescription = "Send",
                    tint = if (canSend) palette.accent else palette.background,
                )
            }
            2 -> {
                val conversation = first as Conversation
                val palette = second as Palette
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null parse result falls through let and becomes an empty label through
                    // orEmpty.
                    val parsed = parseInstant(conversation.updatedAt)
                    // Today shows the time, the last week the weekday, older dates a short date.
                    val label = parsed?.let {
                        val zoned = it.atZone(zone)
                        val today = LocalDate.now(zone)
                        // Worked example, with today a Wednesday: Monday is two days back and
                        // shows its weekday. The previous Wednesday is seven days back, is not
                        // after today.minusDays(7), and so shows the short date.
                        when (zoned.toLocalDate()) {
                            today -> zoned.format(timeFormat)
                            today.minusDays(1) -> "Yesterday"
                            else -> if (zoned.toLocalDate().isAfter(today.minusDays(7))) zoned.format(weekdayFormat) else zoned.format(shortDateFormat)
                        }
                    }.orEmpty()
                    BodyText(label, size = 12.sp)
                    // The badge appears only for a positive unread count; zero hides it.
                    if (conversation.unread > 0L) {
                        // The minimum width of 20dp keeps short counts as a rounded pill; longer
                        // counts widen the badge through its padding.
                        Box(
                            modifier = Modifier
                                .widthIn(min = 20.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(palette.badge)
                                .padding(horizontal = 6.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                conversation.unread.toString(),
                                color = palette.accent,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                }
            }
            3 -> {
                val context = first as Context
                @Suppress("UNCHECKED_CAST")
                val state = second as MutableState<Boolean>
                // Remembered per context. Clicking writes false to the Boolean state passed as
                // second.
                val onConfirm = remember(context) {
                    { state.value = false }
                }
                TextButton(onClick = onConfirm) {
                    Text("OK")
                }
            }
            4 -> {
                val item = first as EarningItem
                val palette = second as Palette
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The category label is bold in the palette's text colour, and the amount goes
                    // to EarningAmount beside it.
                    Text(item.label, color = palette.text, fontWeight = FontWeight.Bold)
                    EarningAmount(item.amount)
                }
            }
            5 -> ToneLabel(first as String, second as StatusTone)
            // second must be a Pair whose second element is a Boolean. true gives the Ok tone and
            // false gives Mut, at 36dp.
            6 ->
                IconBadge(
                    first as ImageVector,
                    if (!((second as Pair<*, *>).second as Boolean)) StatusTone.Mut else StatusTone.Ok,
                    36.dp,
                )
            else -> {
                // Status DONE maps to Ok and FAILED to Bad; any other string maps to Acc. This
                // badge uses IconBadge's default size, not 36dp.
                val step = second as OnboardingStep
                IconBadge(
                    first as ImageVector,
                    when (step.status) {
                        "DONE" -> StatusTone.Ok
                        "FAILED" -> StatusTone.Bad
                        else -> StatusTone.Acc
                    },
                )
            }
        }
    }
}
