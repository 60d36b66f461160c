/*
 * The Kotlin side of ChatTheme: what its Java cannot name (Color.White and the material3 colour
 * scheme builders, whose JVM names are mangled by their Color parameters) as functions of packed
 * long colours, the palette local under its Kotlin name, and the entry that wraps Kotlin content
 * in the theme.
 */
@file:JvmName("ThemeSupport")

package app.screens

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color

/** Color.White as a packed long, for Java. */
@JvmField
val White: Long = Color.White.value.toLong()

private fun color(packed: Long): Color = Color(packed.toULong())

/** lightColorScheme with the nineteen slots ChatTheme fills; the other slots keep their defaults. */
fun lightColorSchemeOf(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, secondary: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
    onSurfaceVariant: Long, error: Long, onError: Long, outline: Long, outlineVariant: Long,
    surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long,
): ColorScheme = lightColorScheme(
    primary = color(primary), onPrimary = color(onPrimary), primaryContainer = color(primaryContainer),
    onPrimaryContainer = color(onPrimaryContainer), secondary = color(secondary), background = color(background),
    onBackground = color(onBackground), surface = color(surface), onSurface = color(onSurface),
    surfaceVariant = color(surfaceVariant), onSurfaceVariant = color(onSurfaceVariant), error = color(error),
    onError = color(onError), outline = color(outline), outlineVariant = color(outlineVariant),
    surfaceContainer = color(surfaceContainer), surfaceContainerHigh = color(surfaceContainerHigh),
    surfaceContainerHighest = color(surfaceContainerHighest), surfaceContainerLow = color(surfaceContainerLow),
)

/**
 * darkColorScheme with the twenty slots ChatTheme fills from the palette; the other slots keep
 * their defaults, the ColorDarkTokens values the compiled call passed there.
 */
fun darkColorSchemeOf(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, secondary: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
    onSurfaceVariant: Long, surfaceTint: Long, error: Long, onError: Long, outline: Long, outlineVariant: Long,
    surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long,
): ColorScheme = darkColorScheme(
    primary = color(primary), onPrimary = color(onPrimary), primaryContainer = color(primaryContainer),
    onPrimaryContainer = color(onPrimaryContainer), secondary = color(secondary), background = color(background),
    onBackground = color(onBackground), surface = color(surface), onSurface = color(onSurface),
    surfaceVariant = color(surfaceVariant), onSurfaceVariant = color(onSurfaceVariant),
    surfaceTint = color(surfaceTint), error = color(error), onError = color(onError), outline = color(outline),
    outlineVariant = color(outlineVariant), surfaceContainer = color(surfaceContainer),
    surfaceContainerHigh = color(surfaceContainerHigh), surfaceContainerHighest = color(surfaceContainerHighest),
    surfaceContainerLow = color(surfaceContainerLow),
)

/** The palette CompositionLocal: an alias of the one definition, ChatTheme.localPalette. */
val LocalPalette: ProvidableCompositionLocal<Palette>
    get() = ChatTheme.localPalette

/**
 * Runs [content] in the app theme: ChatTheme.ThemedSurface with the light palette, which is also
 * what ThemedSurface's own default logic picks on an ordinary call (bit 0 of the flags clear).
 */
@Composable
fun ThemedSurface(content: @Composable () -> Unit) {
    ChatTheme.ThemedSurface(ChatTheme.lightColors, rememberComposableLambda(-1559826393, true, content), currentComposer, 0)
}
