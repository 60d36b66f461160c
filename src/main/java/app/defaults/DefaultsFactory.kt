/*
 * Default-value factories of CompositionLocals, picked by kind. Only kind 9 is used: the default
 * of the palette local (ChatTheme.localPalette), the light palette, read when no ThemedSurface
 * provides one.
 */
package app.defaults

import app.screens.ChatTheme
import app.screens.Palette

class DefaultsFactory(private val kind: Int) : () -> Palette {
    override fun invoke(): Palette = when (kind) {
        9 -> ChatTheme.lightColors
        else -> throw IllegalArgumentException("DefaultsFactory: no default of kind $kind")
    }
}
