/*
 * The kit as compiled-form code calls it (HostScreenLambda): each function takes the Composer and
 * the changed flags (and, where the call passes one, the default mask) as trailing arguments and
 * draws the kit's existing composable through app.compose.draw. Composable lambdas come in as
 * ComposableLambda (rememberLambda results and holder fields) and are run in the current composer.
 */
package app.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.compose.draw

/** Compiled-form entry points into the kit, by the names HostScreenLambda uses. */
@Suppress("UNUSED_PARAMETER")
object ChatScreens {
    /** True when bit [index] of the default mask says the caller left that argument out. */
    private fun defaulted(default: Int, index: Int) = default and (1 shl index) != 0

    /** A selectable chip: [AppComponents.PillButton]. */
    @JvmStatic
    fun Chip(label: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.draw { AppComponents.PillButton(label, selected, onClick) }

    /** A muted intro paragraph ([MutedText]), or plain text in [color] when one is given. */
    @JvmStatic
    fun IntroText(
        text: String, modifier: Modifier?, fontSize: TextUnit, color: Color?, maxLines: Int,
        composer: Composer, changed: Int, default: Int,
    ) = composer.draw {
        val lines = if (defaulted(default, 4) || maxLines <= 0) Int.MAX_VALUE else maxLines
        if (color != null) Text(text, modifier ?: Modifier, color = color, fontSize = fontSize, maxLines = lines)
        else MutedText(text, modifier ?: Modifier, fontSize)
    }

    /** [RadioRow]. */
    @JvmStatic
    fun RadioRow(label: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.draw { app.screens.RadioRow(label, selected, onClick) }

    /** [RowDivider]; the changed flags come first in this call. */
    @JvmStatic
    fun RowDivider(changed: Int, composer: Composer) = composer.draw { app.screens.RowDivider() }

    /** A labelled text field: [AppComponents.FormTextField] (keyboard type 0 is plain text). */
    @JvmStatic
    fun TextInput(
        value: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier?, placeholder: String?,
        helperText: String?, error: String?, keyboardType: Int, readOnly: Boolean, minLines: Int, maxCharCount: Int?,
        singleLine: Boolean, visualTransformation: VisualTransformation?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.draw {
        val lines = if (minLines <= 0) 1 else minLines
        AppComponents.FormTextField(
            value, onValueChange, label, modifier ?: Modifier, placeholder, helperText, error,
            if (keyboardType <= 0) 1 else keyboardType, readOnly, lines, maxCharCount, singleLine || lines == 1,
            visualTransformation ?: VisualTransformation.None,
        )
    }

    /** [AppComponents.CheckboxRow]. */
    @JvmStatic
    fun CheckRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit, composer: Composer, changed: Int) =
        composer.draw { AppComponents.CheckboxRow(label, checked, onChange) }

    /** A toned notice with its icon: [Banner]. */
    @JvmStatic
    fun Notice(text: String, tone: StatusTone, icon: ImageVector?, composer: Composer, changed: Int, default: Int) =
        composer.draw { Banner(text, tone, icon) }

    /** A destructive action: [AppComponents.ActionButton] in the Bad tone, a spinner while [loading]. */
    @JvmStatic
    fun DangerButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, loading: Boolean, icon: ImageVector?,
        height: Float, composer: Composer, changed: Int, default: Int,
    ) = composer.draw {
        AppComponents.ActionButton(text, onClick, StatusTone.Bad, defaulted(default, 3) || enabled, !defaulted(default, 4) && loading)
    }

    /** An outlined action: [AppComponents.SecondaryButton]. */
    @JvmStatic
    fun OutlineButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, icon: ImageVector?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.draw {
        AppComponents.SecondaryButton(text, onClick, modifier ?: Modifier, defaulted(default, 3) || enabled, icon)
    }

    /** The main action: [AppComponents.PrimaryButton], 52 dp high unless [height] is given. */
    @JvmStatic
    fun PrimaryButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, loading: Boolean, icon: ImageVector?,
        height: Float, composer: Composer, changed: Int, default: Int,
    ) = composer.draw {
        AppComponents.PrimaryButton(
            text, onClick, modifier ?: Modifier, defaulted(default, 3) || enabled, !defaulted(default, 4) && loading, icon,
            if (defaulted(default, 6) || height <= 0f) 52f else height,
        )
    }

    /**
     * A card in [color] (the surface when null) with a 1 dp [border] when one is given; [content]
     * is drawn in the card's padded column.
     */
    @JvmStatic
    fun Card(
        modifier: Modifier?, onClick: (() -> Unit)?, color: Color?, border: Color?, elevation: Float,
        content: ComposableLambda, composer: Composer, changed: Int, default: Int,
    ) = composer.draw {
        Card(
            (modifier ?: Modifier).fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
            colors = CardDefaults.cardColors(containerColor = color ?: LocalPalette.current.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp),
            border = border?.let { BorderStroke(1.dp, it) },
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                content(this, currentComposer, 0)
            }
        }
    }

    /**
     * A row: [leading], [title] over [subtitle], then [trailing] ([AppComponents.SettingRow]);
     * clickable when [onClick] is given, followed by a [RowDivider] when [divider].
     */
    @JvmStatic
    fun ListRow(
        title: String, subtitle: String?, leading: ComposableLambda?, trailing: ComposableLambda?, onClick: (() -> Unit)?,
        divider: Boolean, enabled: Boolean, composer: Composer, changed: Int, default: Int,
    ) = composer.draw {
        val lead: (@Composable () -> Unit)? = if (leading == null) null else { { leading(currentComposer, 0) } }
        val trail: (@Composable () -> Unit)? = if (trailing == null) null else { { trailing(currentComposer, 0) } }
        Box(if (onClick != null) Modifier.clickable(enabled = defaulted(default, 6) || enabled, onClick = onClick) else Modifier) {
            AppComponents.SettingRow(title, subtitle, lead, trail)
        }
        if (divider) app.screens.RowDivider()
    }

    /** One tab per option: [SegmentedTabs]. */
    @JvmStatic
    fun SegmentedPicker(
        options: List<String>, selected: String, onSelect: (String) -> Unit, label: (String) -> String,
        composer: Composer, changed: Int,
    ) = composer.draw { SegmentedTabs(options, selected, onSelect, label) }
}
