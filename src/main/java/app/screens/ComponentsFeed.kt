/*
 * Kit pieces for feed, home and settings rows: a header row with leading and trailing slots, a
 * list row, a (clickable) section card and an avatar of initials on a colour picked from a seed.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.SettingsRow
import kotlin.math.absoluteValue

/** [leading], [title] over [subtitle], [trailing]; clickable when [onClick] is given. */
@Composable
fun AppComponents.SectionHeader(
    title: String,
    subtitle: String?,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) = SettingsRow(title, subtitle, leading, trailing, onClick)

/** A [SectionHeader] row, with a divider under it when [divider] is true. */
@Composable
fun AppComponents.ListRow(
    title: String,
    subtitle: String?,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    onClick: (() -> Unit)?,
    divider: Boolean,
) {
    SettingsRow(title, subtitle, leading, trailing, onClick)
    if (divider) HorizontalDivider(color = LocalPalette.current.line)
}

/** A full-width card on the surface colour, clickable when [onClick] is given (its result is ignored). */
@Composable
fun AppComponents.SectionCard(onClick: (() -> Any?)? = null, content: @Composable ColumnScope.() -> Unit) {
    val colors = CardDefaults.cardColors(containerColor = LocalPalette.current.surface)
    val body: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
    }
    if (onClick != null) Card({ onClick() }, Modifier.fillMaxWidth(), colors = colors, content = body)
    else Card(Modifier.fillMaxWidth(), colors = colors, content = body)
}

/**
 * The first letter of [name] on a colour picked from [seed], so one seed always gets the same
 * colour; [label] is the description read out for it.
 */
@Composable
fun AppComponents.ColoredInitialAvatar(name: String?, label: String, modifier: Modifier = Modifier, seed: String) {
    val p = LocalPalette.current
    val (back, front) = listOf(p.accentSoft to p.accentText, p.goldSoft to p.gold, p.okSoft to p.ok, p.badSoft to p.bad)[seed.hashCode().absoluteValue % 4]
    Box(modifier.background(back).semantics { contentDescription = label }, contentAlignment = Alignment.Center) {
        Text(name?.trim()?.take(1)?.uppercase().orEmpty(), color = front, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    }
}
