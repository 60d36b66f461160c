/*
 * An immutable set of eighteen theme values: one dark-mode flag plus seventeen colors. Equals,
 * hashCode and toString all go through the same fields in the same order. A new field has to be
 * added to the constructor and to all three methods, or equality and printing will ignore it.
 * Kotlin reads the colors as Color; Java reads them as packed longs through getBackground() and
 * the other getters (a value-class property can be neither a @JvmField nor an unmangled getter
 * without @JvmName), and isDark as a field.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * Arguments come in the same order as the fields are assigned, isDark first and badSoft last,
 * and every color is a packed long.
 */
class Palette(
    isDark: Boolean,
    background: Long,
    surface: Long,
    surfaceVariant: Long,
    line: Long,
    text: Long,
    mutedText: Long,
    accent: Long,
    accentText: Long,
    accentSoft: Long,
    onAccent: Long,
    gold: Long,
    goldSoft: Long,
    ok: Long,
    okSoft: Long,
    warn: Long,
    bad: Long,
    badSoft: Long,
) {
    /**
     * The only field that is not a color; it is compared with == and hashed with Boolean.hashCode.
     */
    @JvmField
    val isDark: Boolean = isDark

    @get:JvmName("getBackground")
    val background: Color = Color(background.toULong())

    @get:JvmName("getSurface")
    val surface: Color = Color(surface.toULong())

    @get:JvmName("getSurfaceVariant")
    val surfaceVariant: Color = Color(surfaceVariant.toULong())

    @get:JvmName("getLine")
    val line: Color = Color(line.toULong())

    @get:JvmName("getText")
    val text: Color = Color(text.toULong())

    @get:JvmName("getMutedText")
    val mutedText: Color = Color(mutedText.toULong())

    @get:JvmName("getAccent")
    val accent: Color = Color(accent.toULong())

    @get:JvmName("getAccentText")
    val accentText: Color = Color(accentText.toULong())

    @get:JvmName("getAccentSoft")
    val accentSoft: Color = Color(accentSoft.toULong())

    @get:JvmName("getOnAccent")
    val onAccent: Color = Color(onAccent.toULong())

    @get:JvmName("getGold")
    val gold: Color = Color(gold.toULong())

    @get:JvmName("getGoldSoft")
    val goldSoft: Color = Color(goldSoft.toULong())

    @get:JvmName("getOk")
    val ok: Color = Color(ok.toULong())

    @get:JvmName("getOkSoft")
    val okSoft: Color = Color(okSoft.toULong())

    @get:JvmName("getWarn")
    val warn: Color = Color(warn.toULong())

    @get:JvmName("getBad")
    val bad: Color = Color(bad.toULong())

    @get:JvmName("getBadSoft")
    val badSoft: Color = Color(badSoft.toULong())

    /** The unread-count badge's background. */
    val badge: Color get() = accentSoft

    companion object {
        /** The palette in use (the palette CompositionLocal's current value). */
        val colors: Palette
            @Composable @ReadOnlyComposable get() = LocalPalette.current
    }

    override fun equals(other: Any?): Boolean {
        // The identity check comes first; then any non-Palette, including null, returns false
        // before the cast.
        if (this === other) {
            return true
        }
        if (other !is Palette) {
            return false
        }
        // All eighteen checks are chained with &&, so the first mismatch, in this order, skips the
        // rest.
        return isDark == other.isDark && background == other.background && surface == other.surface &&
            surfaceVariant == other.surfaceVariant && line == other.line && text == other.text &&
            mutedText == other.mutedText && accent == other.accent && accentText == other.accentText &&
            accentSoft == other.accentSoft && onAccent == other.onAccent && gold == other.gold &&
            goldSoft == other.goldSoft && ok == other.ok && okSoft == other.okSoft && warn == other.warn &&
            bad == other.bad && badSoft == other.badSoft
    }

    override fun hashCode(): Int {
        // The hash starts from isDark: Boolean.hashCode gives 1231 for true and 1237 for false, so
        // the seed is 38161 or 38347.
        var hashCode = isDark.hashCode() * 31
        // Each color is folded in as (hash + its hash) * 31: background first and bad last.
        // badSoft's hash is then added outside the chain.
        for (color in listOf(background, surface, surfaceVariant, line, text, mutedText, accent, accentText, accentSoft, onAccent, gold, goldSoft, ok, okSoft, warn, bad)) {
            hashCode = (hashCode + color.hashCode()) * 31
        }
        return hashCode + badSoft.hashCode()
    }

    // The labels are shortened: surface prints as s1, surfaceVariant as s2, text as tx,
    // mutedText as mut and accent as acc.
    override fun toString(): String =
        "Palette(isDark=$isDark, bg=$background, s1=$surface, s2=$surfaceVariant, line=$line, tx=$text, mut=$mutedText, " +
            "acc=$accent, accText=$accentText, accSoft=$accentSoft, onAcc=$onAccent, gold=$gold, goldSoft=$goldSoft, " +
            "ok=$ok, okSoft=$okSoft, warn=$warn, bad=$bad, badSoft=$badSoft)"
}
