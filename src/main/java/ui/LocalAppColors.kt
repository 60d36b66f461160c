/*
 * The palette CompositionLocal under the name the navigation code imports: an alias of the one
 * definition, ChatTheme.localPalette (also app.screens.LocalPalette).
 */
package ui

import androidx.compose.runtime.ProvidableCompositionLocal
import app.screens.ChatTheme
import app.screens.Palette

val LocalAppColors: ProvidableCompositionLocal<Palette>
    get() = ChatTheme.localPalette
