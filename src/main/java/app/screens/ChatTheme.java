/*
 * Holds static theme data and the composable that applies it. Two ThemeColors palettes, a
 * typography object and two lists of resource entries are built once in the static initializer.
 * ThemedSurface picks a palette, turns it into a color scheme and passes it with
 * typography.a(themeColors) into D0.d_2.a. The content runs inside an AccountScreenLambda there.
 * Afterwards ThemedSurface registers a ThemeLambda of kind 1 so that the same call can run again.
 */
package app.screens;

import app.defaults.DefaultsFactory;

public abstract class ChatTheme {
    public static final ThemeColors darkColors;
    public static final B1.m_2 darkIcons;
    public static final ThemeColors lightColors;
    public static final B1.m_2 lightIcons;
    public static final D0.Y0_2 typography;

    static {
        // darkColors leads with true and lightColors with false. Both are followed by seventeen
        // color arguments, one of which is W0.u_2.c rather than a W0.L_2.d value.
        darkColors = new ThemeColors(true, W0.L_2.d(4279176724L), W0.L_2.d(4279768607L), W0.L_2.d(4280426283L), W0.L_2.d(4281215546L), W0.L_2.d(4294308858L), W0.L_2.d(4289307578L), W0.L_2.d(4286274810L), W0.L_2.d(4290291455L), W0.L_2.d(4280951360L), W0.u_2.c, W0.L_2.d(4294227776L), W0.L_2.d(4282003223L), W0.L_2.d(4282242700L), W0.L_2.d(4279712298L), W0.L_2.d(4294286859L), W0.L_2.d(4294929259L), W0.L_2.d(4282194978L));
        lightColors = new ThemeColors(false, W0.L_2.d(4294374905L), W0.L_2.d(4294967295L), W0.L_2.d(4293914101L), W0.L_2.d(4293124332L), W0.L_2.d(4279637021L), W0.L_2.d(4284373360L), W0.L_2.d(4284170201L), W0.L_2.d(4283052228L), W0.L_2.d(4293847805L), W0.u_2.c, W0.L_2.d(4288308224L), W0.L_2.d(4294964182L), W0.L_2.d(4279468107L), W0.L_2.d(4293129708L), W0.L_2.d(4288895488L), W0.L_2.d(4290916922L), W0.L_2.d(4294831340L));
        // typography is a D0.Y0_2 built over a DefaultsFactory created with 9. Every ThemedSurface
        // call reads its per-palette value through typography.a.
        DefaultsFactory factory = new DefaultsFactory(9);
        typography = new D0.Y0_2(factory);
        // lightIcons wraps three pairs and darkIcons wraps four, each pair made by b_2.b from a
        // resource id and a B1.u_2 constant. The lists are built through l5.k_2.P.
        lightIcons = new B1.m_2(l5.k_2.P(new B1.A_2[]{android.support.v4.media.session.b_2.b(2131296262, B1.u_2.P), android.support.v4.media.session.b_2.b(2131296263, B1.u_2.Q), android.support.v4.media.session.b_2.b(2131296261, B1.u_2.R)}));
        darkIcons = new B1.m_2(l5.k_2.P(new B1.A_2[]{android.support.v4.media.session.b_2.b(2131296258, B1.u_2.O), android.support.v4.media.session.b_2.b(2131296257, B1.u_2.P), android.support.v4.media.session.b_2.b(2131296259, B1.u_2.Q), android.support.v4.media.session.b_2.b(2131296256, B1.u_2.R)}));
    }

    public static final void ThemedSurface(ThemeColors themeColors, L0.b_2 content, D0.p_2 composer, int i) {
        A0.H_2 colorScheme;
        composer.V(-865321045);
        // The body runs unless the masked flags equal 146 and composer.B() is true. The OR with 16
        // forces bit 4, so only bits 0, 1 and 7 decide: for i = 130 (bits 1 and 7), (130|16)&147
        // is 146, but for i = 131 the result is 147 and the body always runs.
        if (((i | 16) & 147) != 146 || !composer.B()) {
            composer.Q();
            // When bit 0 of i is clear, or composer.z() returns true, the caller's palette is
            // replaced by lightColors. Otherwise composer.O() runs and the passed palette is kept.
            if ((i & 1) == 0 || composer.z()) {
                themeColors = lightColors;
            } else {
                composer.O();
            }
            composer.q();
            // A palette with isDark set fills an A0.H_2 directly, mixing its own fields with C0.a
            // constants. Any other palette goes through A0.J_2.e with a smaller field list and two
            // fixed trailing numbers.
            if (themeColors.isDark) {
                colorScheme = new A0.H_2(themeColors.accent, themeColors.onAccent, themeColors.accentSoft, themeColors.accentText, C0.a.c, themeColors.gold, C0.a.f, C0.a.k, C0.a.g, C0.a.o, C0.a.h, C0.a.p, C0.a.i, themeColors.background, themeColors.text, themeColors.surface, themeColors.text, themeColors.surfaceVariant, themeColors.mutedText, themeColors.accent, C0.a.d, C0.a.b, themeColors.bad, W0.u_2.c, C0.a.a, C0.a.e, themeColors.line, themeColors.line, C0.a.j_2, C0.a.l, C0.a.n, themeColors.surface, themeColors.surfaceVariant, themeColors.surfaceVariant, themeColors.surface, C0.a.m);
            } else {
                colorScheme = A0.J_2.e(themeColors.accent, themeColors.onAccent, themeColors.accentSoft, themeColors.accentText, themeColors.gold, themeColors.background, themeColors.text, themeColors.surface, themeColors.text, themeColors.surfaceVariant, themeColors.mutedText, themeColors.bad, W0.u_2.c, themeColors.line, themeColors.line, themeColors.surface, themeColors.surface, themeColors.surfaceVariant, themeColors.surface, 859316176, 12);
            }
            D0.d_2.a(typography.a(themeColors), L0.g_2.b(-1676159893, new AccountScreenLambda(colorScheme, themeColors, content, 0), composer), composer, 56);
        } else {
            composer.O();
        }
        // The object from composer.t() may be null, in which case nothing is registered. Otherwise
        // its field d gets a ThemeLambda holding the palette after any replacement above, so a
        // replaced palette stays lightColors on the next run.
        D0.s0_2 v = composer.t();
        if (v != null) {
            v.d = new ThemeLambda(i, 1, themeColors, content);
        }
    }
}
