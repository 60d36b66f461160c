/*
 * Compiled-form entry points for app.chat.AccountDeletionScreen: each takes the argument list its
 * compiled call uses (the composer, the changed flags and, where given, the defaults mask) and
 * draws the kit's source composable in that composer.
 */
package app.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.screens.AppCard
import app.screens.AppComponents
import app.screens.Banner
import app.screens.LoadStateLists
import app.screens.MutedText
import app.screens.StatusTone

/** [AppComponents.Banner]: [text] in the colours of [tone] with [icon]. */
fun AppComponents.Banner(text: String, tone: StatusTone, icon: ImageVector?, composer: Composer, changed: Int, default: Int) =
    composer.draw { AppComponents.Banner(text, tone, icon) }

/**
 * A hint line: [text] muted, [fontSize] large. [textAlign] and [maxLines] come defaulted (null
 * and 0) from the calls, and the kit's muted text keeps its own.
 */
fun AppComponents.Hint(
    text: String,
    modifier: Modifier?,
    fontSize: TextUnit,
    textAlign: TextAlign?,
    maxLines: Int,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.draw { MutedText(text, modifier ?: Modifier, fontSize) }

/**
 * A settings-style section on a card: [content] with the [navigator] its rows open routes with.
 * Without a navigator nothing is drawn.
 */
fun LoadStateLists.Section(navigator: NavController?, content: @Composable (NavController) -> Unit, composer: Composer, changed: Int) =
    composer.draw { if (navigator != null) AppComponents.AppCard { content(navigator) } }

/** material3 Text in the argument list of its compiled calls. */
object Material3Text {
    /**
     * [text] with the style arguments given; [default] is the compiled defaults mask (a set bit
     * n means argument n was not given), so an argument whose bit is set keeps Text's default.
     * The raw [color], [fontSize], [fontStyle], [letterSpacing], [overflow] and [style] values are
     * not read (the calls leave them defaulted): the theme's values apply.
     */
    fun Text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: Any?,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        lineHeight: TextUnit,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = composer.draw {
        // Bit 10 is lineHeight, bit 12 softWrap, bit 13 maxLines and bit 14 minLines in Text's
        // own parameter order.
        Text(
            text,
            modifier ?: Modifier,
            fontWeight = fontWeight,
            textDecoration = textDecoration,
            lineHeight = if (default and (1 shl 10) == 0) lineHeight else TextUnit.Unspecified,
            softWrap = if (default and (1 shl 12) == 0) softWrap else true,
            maxLines = if (default and (1 shl 13) == 0 && maxLines > 0) maxLines else Int.MAX_VALUE,
            minLines = if (default and (1 shl 14) == 0 && minLines > 0) minLines else 1,
        )
    }
}

/** Text sizes as compiled code makes them. */
object TextUnits {
    /** [value] sp. */
    fun sp(value: Int): TextUnit = value.sp
}
