/*
 * Holds static theme data and the composable that applies it. Two Palette palettes, the palette
 * CompositionLocal (named localPalette) and two font families are built once in the static
 * initializer. ThemedSurface picks a palette, turns it into a color scheme and passes it with
 * localPalette.provides(themeColors) into CompositionLocalProvider. The content runs inside the
 * theme body (ThemeContent) there. Afterwards ThemedSurface
 * registers a ThemeLambda of kind 1 so that the same call can run again.
 */
package app.screens;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.ResourceFonts;
import app.defaults.DefaultsFactory;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;

public abstract class ChatTheme {
    public static final Palette darkColors;
    public static final FontFamily bodyFont;
    public static final Palette lightColors;
    public static final FontFamily headingFont;
    public static final ProvidableCompositionLocal<Palette> localPalette;

    static {
        // darkColors leads with true and lightColors with false. Both are followed by seventeen
        // color arguments, one of which is ThemeSupport.White rather than a ColorKt.Color value.
        darkColors = new Palette(true, ColorKt.Color(4279176724L), ColorKt.Color(4279768607L), ColorKt.Color(4280426283L), ColorKt.Color(4281215546L), ColorKt.Color(4294308858L), ColorKt.Color(4289307578L), ColorKt.Color(4286274810L), ColorKt.Color(4290291455L), ColorKt.Color(4280951360L), ThemeSupport.White, ColorKt.Color(4294227776L), ColorKt.Color(4282003223L), ColorKt.Color(4282242700L), ColorKt.Color(4279712298L), ColorKt.Color(4294286859L), ColorKt.Color(4294929259L), ColorKt.Color(4282194978L));
        lightColors = new Palette(false, ColorKt.Color(4294374905L), ColorKt.Color(4294967295L), ColorKt.Color(4293914101L), ColorKt.Color(4293124332L), ColorKt.Color(4279637021L), ColorKt.Color(4284373360L), ColorKt.Color(4284170201L), ColorKt.Color(4283052228L), ColorKt.Color(4293847805L), ThemeSupport.White, ColorKt.Color(4288308224L), ColorKt.Color(4294964182L), ColorKt.Color(4279468107L), ColorKt.Color(4293129708L), ColorKt.Color(4288895488L), ColorKt.Color(4290916922L), ColorKt.Color(4294831340L));
        // localPalette is a static ProvidableCompositionLocal built over a DefaultsFactory created
        // with 9. Every ThemedSurface call provides its palette through localPalette.provides.
        DefaultsFactory factory = new DefaultsFactory(9);
        localPalette = CompositionLocalKt.staticCompositionLocalOf(factory);
        // headingFont wraps three pairs and bodyFont wraps four, each pair made by Font from a
        // resource id and a FontWeight constant. The lists are built through ArraysKt.asList.
        headingFont = FontFamilyKt.FontFamily(ArraysKt.asList(new Font[]{ResourceFonts.Font(2131296262, FontWeight.Companion.getMedium()), ResourceFonts.Font(2131296263, FontWeight.Companion.getSemiBold()), ResourceFonts.Font(2131296261, FontWeight.Companion.getBold())}));
        bodyFont = FontFamilyKt.FontFamily(ArraysKt.asList(new Font[]{ResourceFonts.Font(2131296258, FontWeight.Companion.getNormal()), ResourceFonts.Font(2131296257, FontWeight.Companion.getMedium()), ResourceFonts.Font(2131296259, FontWeight.Companion.getSemiBold()), ResourceFonts.Font(2131296256, FontWeight.Companion.getBold())}));
    }

    public static final void ThemedSurface(Palette themeColors, ComposableLambda content, Composer composer, int i) {
        ColorScheme colorScheme;
        composer.startRestartGroup(-865321045);
        // The body runs unless the masked flags equal 146 and composer.getSkipping() is true. The OR with 16
        // forces bit 4, so only bits 0, 1 and 7 decide: for i = 130 (bits 1 and 7), (130|16)&147
        // is 146, but for i = 131 the result is 147 and the body always runs.
        if (((i | 16) & 147) != 146 || !composer.getSkipping()) {
            composer.startDefaults();
            // When bit 0 of i is clear, or composer.getDefaultsInvalid() returns true, a missing
            // (null) palette defaults to lightColors; a passed palette, dark or light, is kept.
            // Otherwise composer.skipToGroupEnd() runs.
            if ((i & 1) == 0 || composer.getDefaultsInvalid()) {
                if (themeColors == null) themeColors = lightColors;
            } else {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // A palette with isDark set fills a dark ColorScheme, its own fields in twenty slots and
            // the dark defaults (ColorDarkTokens) in the rest. Any other palette goes through
            // lightColorScheme with a smaller field list.
            if (themeColors.isDark) {
                colorScheme = ThemeSupport.darkColorSchemeOf(themeColors.getAccent(), themeColors.getOnAccent(), themeColors.getAccentSoft(), themeColors.getAccentText(), themeColors.getGold(), themeColors.getBackground(), themeColors.getText(), themeColors.getSurface(), themeColors.getText(), themeColors.getSurfaceVariant(), themeColors.getMutedText(), themeColors.getAccent(), themeColors.getBad(), ThemeSupport.White, themeColors.getLine(), themeColors.getLine(), themeColors.getSurface(), themeColors.getSurfaceVariant(), themeColors.getSurfaceVariant(), themeColors.getSurface());
            } else {
                colorScheme = ThemeSupport.lightColorSchemeOf(themeColors.getAccent(), themeColors.getOnAccent(), themeColors.getAccentSoft(), themeColors.getAccentText(), themeColors.getGold(), themeColors.getBackground(), themeColors.getText(), themeColors.getSurface(), themeColors.getText(), themeColors.getSurfaceVariant(), themeColors.getMutedText(), themeColors.getBad(), ThemeSupport.White, themeColors.getLine(), themeColors.getLine(), themeColors.getSurface(), themeColors.getSurface(), themeColors.getSurfaceVariant(), themeColors.getSurface());
            }
            CompositionLocalKt.CompositionLocalProvider(localPalette.provides(themeColors), (Function2) ComposableLambdaKt.rememberComposableLambda(-1676159893, true, ThemeContentKt.themeContent(colorScheme, themeColors, (Function2) content), composer, 54), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        // The object from composer.endRestartGroup() may be null, in which case nothing is
        // registered. Otherwise it gets a ThemeLambda holding the palette after any
        // replacement above, so a replaced palette stays lightColors on the next run.
        ScopeUpdateScope v = composer.endRestartGroup();
        if (v != null) {
            v.updateScope(new ThemeLambda(i, 1, themeColors, content));
        }
    }
}
