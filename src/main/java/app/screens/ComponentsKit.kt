/*
 * Shared pieces that the reel, privacy, notification and earnings screens (screens.ReelAndAccountScreens,
 * screens.ScreenContentLambda) call: a screen frame with top-bar
 * actions and a bottom bar, a banner with a title and an action, a section header, a reel thumbnail,
 * caption and note lines, stat tiles, a pill button in a tone, segmented tabs, radio rows, a muted
 * line, a button label and a bar chart.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * A screen: [TopBar] (a back arrow only with [onBack]) with [actions], [content] in a scrolling
 * column spaced by [spacing], and an optional [bottomBar] under it.
 */
@Composable
fun Screen(
    title: String,
    onBack: (() -> Unit)? = null,
    subtitle: String? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    spacing: Dp = 12.dp,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(LocalPalette.current.background)) {
        TopBar(title, onBack, subtitle, actions ?: {})
        Column(
            Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(spacing),
        ) { content() }
        if (bottomBar != null) {
            Box(Modifier.fillMaxWidth().padding(16.dp)) { bottomBar() }
        }
    }
}

/** A section header: [title] in the heavier weight, then [actions] at the end. */
@Composable
fun Header(title: String, actions: (@Composable RowScope.() -> Unit)? = null) {
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 12.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), color = LocalPalette.current.text, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
        if (actions != null) actions()
    }
}

/** A banner in the colours of [tone]: icon, optional [title], [message], then [action]. */
@Composable
fun Banner(
    icon: ImageVector?,
    tone: StatusTone,
    title: String?,
    message: String,
    action: (@Composable () -> Unit)? = null,
) {
    val (fg, bg) = toneColorsOf(tone)
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(bg).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        if (icon != null) Icon(icon, contentDescription = null, tint = fg, modifier = Modifier.size(20.dp))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (title != null) Text(title, color = fg, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(message, color = LocalPalette.current.text, fontSize = 13.sp)
            if (action != null) action()
        }
    }
}

/** A one-line [Banner]: [text] in the colours of [tone] with [icon]. */
@Composable
fun Banner(text: String, tone: StatusTone, icon: ImageVector?) {
    Banner(icon, tone, null, text)
}

/** A reel's thumbnail: the image at [url] when one is given, a play mark over the surface otherwise. */
@Composable
fun Thumbnail(url: String?, contentDescription: String?, modifier: Modifier = Modifier, id: String? = null) {
    Box(modifier.background(LocalPalette.current.surfaceVariant), contentAlignment = Alignment.Center) {
        if (url != null) {
            AsyncImage(url, contentDescription, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Icon(Icons.Filled.PlayArrow, contentDescription, tint = LocalPalette.current.mutedText, modifier = Modifier.size(28.dp))
        }
    }
}

/** A small muted line under a title. */
@Composable
fun Caption(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = LocalPalette.current.mutedText, fontSize = 12.sp)
}

/** A muted text line of [fontSize]. */
@Composable
fun MutedText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 13.sp) {
    Text(text, modifier, color = LocalPalette.current.mutedText, fontSize = fontSize)
}

/** A note: [icon] in the colour of [tone] beside [text]. */
@Composable
fun Note(text: String, tone: StatusTone, icon: ImageVector?) {
    val (fg, _) = toneColorsOf(tone)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
        if (icon != null) Icon(icon, contentDescription = null, tint = fg, modifier = Modifier.size(18.dp))
        Text(text, color = LocalPalette.current.text, fontSize = 13.sp)
    }
}

/** A bordered tile whose body is ScreenContentLambda kind 1: muted [label], [value] large in the heading font, optional [caption]. */
@Composable
fun StatTile(label: String, value: String, modifier: Modifier = Modifier, caption: String? = null) {
    val p = LocalPalette.current
    Column(
        modifier.clip(RoundedCornerShape(12.dp)).background(p.surface).border(1.dp, p.line, RoundedCornerShape(12.dp)).padding(12.dp),
    ) {
        screens.ScreenContentLambda(label, value, caption, 1)(Unit)
    }
}

/** A rounded small button in the colours of [tone]; dimmed and inert unless [enabled]. */
@Composable
fun PillButton(text: String, onClick: () -> Unit, tone: StatusTone = StatusTone.Acc, enabled: Boolean = true) {
    val (fg, bg) = toneColorsOf(tone)
    Text(
        text,
        modifier = Modifier.clip(RoundedCornerShape(50)).background(bg).alpha(if (enabled) 1f else 0.5f)
            .clickable(enabled = enabled, onClick = onClick).padding(horizontal = 14.dp, vertical = 6.dp),
        color = fg,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/** One tab per option, [selected] highlighted; a tap hands the option to [onSelect]. */
@Composable
fun SegmentedTabs(options: List<String>, selected: String, onSelect: (String) -> Unit, label: (String) -> String) {
    val p = LocalPalette.current
    Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(p.surfaceVariant).padding(4.dp)) {
        for (option in options) {
            val on = option == selected
            Box(
                Modifier.weight(1f).clip(RoundedCornerShape(10.dp)).background(if (on) p.surface else Color.Transparent)
                    .clickable { onSelect(option) }.padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(label(option), color = if (on) p.text else p.mutedText, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}

/** A radio button with its label; tapping the row selects it. */
@Composable
fun RadioRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(label, color = LocalPalette.current.text, fontSize = 14.sp)
    }
}

/** A button's label in [color], in the row scope of the button. */
@Composable
fun ButtonLabel(scope: RowScope, text: String, color: Color) {
    with(scope) { Text(text, color = color, fontSize = 15.sp, fontWeight = FontWeight.SemiBold) }
}

/** A menu row: [icon], [label], the whole row tappable. */
@Composable
fun MenuRow(icon: ImageVector, label: String, onClick: () -> Unit) {
    val p = LocalPalette.current
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = p.mutedText, modifier = Modifier.size(22.dp))
        Text(label, color = p.text, fontSize = 15.sp)
    }
}

/** Bars of [values] in [color], each over its label, the highest one full height. */
@Composable
fun BarChart(values: List<Double>, labels: List<String>, color: Color) {
    val max = values.maxOrNull()?.takeIf { it > 0.0 } ?: 1.0
    Row(Modifier.fillMaxWidth().height(120.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Bottom) {
        values.forEachIndexed { i, v ->
            Column(Modifier.weight(1f).fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Bottom) {
                Box(Modifier.width(24.dp).fillMaxHeight((v / max).toFloat().coerceIn(0.02f, 0.75f)).clip(RoundedCornerShape(6.dp)).background(color))
                Spacer(Modifier.height(4.dp))
                Text(labels.getOrElse(i) { "" }, color = LocalPalette.current.mutedText, fontSize = 11.sp)
            }
        }
    }
}
