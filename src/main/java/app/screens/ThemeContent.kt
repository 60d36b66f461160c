/*
 * The theme body that ChatTheme.ThemedSurface runs inside its palette CompositionLocalProvider:
 * it builds a typography set from the two font families and the palette, then
 * runs the content in MaterialTheme with the colour scheme.
 */
package app.screens

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The theme body as the composable lambda ChatTheme.ThemedSurface hands to CompositionLocalProvider. */
fun themeContent(colorScheme: ColorScheme, colors: Palette, content: @Composable () -> Unit): @Composable () -> Unit =
    { ThemeContent(colorScheme, colors, content) }

/**
 * The theme body takes the colour scheme, the palette and the content lambda. The content lambda
 * is passed on unchanged.
 */
@Composable
fun ThemeContent(colorScheme: ColorScheme, colors: Palette, content: @Composable () -> Unit) {
    // Headline styles use headingFont, and the title, body and label styles use
    // bodyFont.
    val headingFont = ChatTheme.headingFont
    val bold = FontWeight.Bold
    val headline30 = TextStyle(color = colors.text, fontSize = 30.sp, fontWeight = bold, fontFamily = headingFont, lineHeight = 36.sp)
    val semiBold = FontWeight.SemiBold
    val headline26 = TextStyle(color = colors.text, fontSize = 26.sp, fontWeight = semiBold, fontFamily = headingFont, lineHeight = 32.sp)
    val headline22 = TextStyle(color = colors.text, fontSize = 22.sp, fontWeight = semiBold, fontFamily = headingFont, lineHeight = 28.sp)
    val headline20 = TextStyle(color = colors.text, fontSize = 20.sp, fontWeight = semiBold, fontFamily = headingFont, lineHeight = 26.sp)
    val bodyFont = ChatTheme.bodyFont
    val title16 = TextStyle(color = colors.text, fontSize = 16.sp, fontWeight = semiBold, fontFamily = bodyFont, lineHeight = 22.sp)
    val title14 = TextStyle(color = colors.text, fontSize = 14.sp, fontWeight = semiBold, fontFamily = bodyFont, lineHeight = 20.sp)
    val body16 = TextStyle(color = colors.text, fontSize = 16.sp, fontFamily = bodyFont, lineHeight = 23.sp)
    val body14 = TextStyle(color = colors.text, fontSize = 14.sp, fontFamily = bodyFont, lineHeight = 20.sp)
    // The two muted styles take colors.surface instead of colors.text and use
    // fractional sizes of 12.5 and 11.5 sp.
    val bodyMuted = TextStyle(color = colors.surface, fontSize = 12.5.sp, fontFamily = bodyFont, lineHeight = 17.sp)
    val label15 = TextStyle(color = colors.text, fontSize = 15.sp, fontWeight = semiBold, fontFamily = bodyFont)
    val label13 = TextStyle(color = colors.text, fontSize = 13.sp, fontWeight = FontWeight.Medium, fontFamily = bodyFont)
    val labelMuted = TextStyle(color = colors.surface, fontSize = 11.5.sp, fontWeight = semiBold, fontFamily = bodyFont)
    // The styles fill the roles from displaySmall (the 30 sp headline) down to labelSmall (the
    // muted label); displayLarge, displayMedium and headlineLarge keep Material's defaults.
    val typography = Typography(
        displaySmall = headline30,
        headlineMedium = headline26,
        headlineSmall = headline22,
        titleLarge = headline20,
        titleMedium = title16,
        titleSmall = title14,
        bodyLarge = body16,
        bodyMedium = body14,
        bodySmall = bodyMuted,
        labelLarge = label15,
        labelMedium = label13,
        labelSmall = labelMuted,
    )
    // All twelve styles are rebuilt on every pass that is not skipped, because none of
    // them is remembered.
    MaterialTheme(colorScheme, typography = typography, content = content)
}
