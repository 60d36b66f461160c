/*
 * Small shared pieces the screens' section bodies (ConversationContent, DashboardSlotRenderer) use:
 * body text, a row divider, an icon tile, a price, a status pill, a Dp-sized icon badge, and the
 * count formatter as an extension.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Body text of [size] in the palette's text colour. */
@Composable
fun BodyText(text: String, size: TextUnit = 14.sp) {
    AppComponents.BodyText(text, size)
}

/** A thin line between rows, in the palette's line colour. */
@Composable
fun RowDivider() {
    HorizontalDivider(color = LocalPalette.current.line)
}

/** An icon on a soft-accent rounded tile, [size] across. */
@Composable
fun IconTile(icon: ImageVector, size: Dp) {
    val p = LocalPalette.current
    Box(
        Modifier.size(size).clip(RoundedCornerShape(10)).background(p.accentSoft),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, tint = p.accent, modifier = Modifier.size(size * 0.55f))
    }
}

/** A price, bold in the accent colour. */
@Composable
fun PriceText(text: String) {
    Text(text, color = LocalPalette.current.accent, fontWeight = FontWeight.Bold, fontSize = 15.sp)
}

/** A status label as a pill in the colours of [tone]. */
@Composable
fun StatusPill(label: String, tone: StatusTone) {
    Pill(label, tone)
}

/** [AppComponents.IconBadge] sized in Dp. */
@Composable
fun IconBadge(icon: ImageVector, tone: StatusTone? = StatusTone.Acc, size: Dp = 36.dp) {
    AppComponents.IconBadge(icon, tone, size.value)
}

/** [formatCount] called on the count. */
fun Long.formatCount(): String = formatCount(this)
