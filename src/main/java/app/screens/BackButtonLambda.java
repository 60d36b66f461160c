/*
 * Holds no state, so one shared Instance serves every caller. Invoke draws the back icon, tinted
 * with the text color of the Palette it reads from the composer.
 */
package app.screens;

public final class BackButtonLambda implements x5.e_2 {
    public static final BackButtonLambda Instance = new BackButtonLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        D0.p_2 composer = (D0.p_2) obj;
        // Drawing is skipped on the same test used by the button holders: low two bits equal to 2
        // and composer.B() true.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.O();
            return k5.A_2.a;
        }
        c1.e_2 icon = z5.a.f0();
        composer.T(1214948864);
        Palette palette = (Palette) composer.k(ChatTheme.localPalette);
        composer.p(false);
        A0.d0_2.b(icon, "Back", null, palette.text, composer, 48, 4);
        return k5.A_2.a;
    }
}
