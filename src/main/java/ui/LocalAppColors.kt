/*
 * The palette CompositionLocal under the name the navigation code imports: an alias of the one
 * definition, ChatTheme.typography (also app.screens.LocalPalette).
 */
package ui

import androidx.compose.runtime.ProvidableCompositionLocal
import app.screens.ChatTheme
import app.screens.Palette

val LocalAppColors: ProvidableCompositionLocal<Palette>
    get() = ChatTheme.typography
