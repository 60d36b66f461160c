/*
 * Draws one button depending on variant: 0 shows a primary "Try again" button, and any other value
 * shows a secondary "Change" button. Both buttons use the stored click action.
 */
package app.screens;

public final class ErrorLambda implements x5.e_2 {
    public final x5.a onClick;
    public final int variant;

    public ErrorLambda(x5.a clickAction, int i) {
        this.variant = i;
        this.onClick = clickAction;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                D0.p_2 composer = (D0.p_2) obj;
                // When the low two bits of the Number equal 2 (for example 6, since 6 & 3 = 2) and
                // composer.B() returns true, it calls composer.O() and returns without drawing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                    return k5.A_2.a;
                }
                AppComponents.PrimaryButton("Try again", this.onClick, null, false, false, null, composer, 6, 60);
                return k5.A_2.a;
            default:
                D0.p_2 composer2 = (D0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.O();
                    return k5.A_2.a;
                }
                AppComponents.SecondaryButton("Change", this.onClick, null, false, null, composer2, 6, 60);
                return k5.A_2.a;
        }
    }
}
