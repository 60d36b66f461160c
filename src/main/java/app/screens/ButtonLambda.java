/*
 * Replays one of four screens with a stored string and action: LoadErrorState (0), ErrorState (1),
 * TicketDetailScreen (2), or PageScreen for any other kind. Every branch passes a fixed 1 through
 * D0.d_2.Y.
 */
package app.screens;

import app.chat.SupportScreens;

public final class ButtonLambda implements x5.e_2 {
    public final int $kind;
    public final x5.a $message;
    public final String $onBack;

    /**
     * The third parameter is not stored; only the string, the action and the kind in i2 are kept.
     */
    public ButtonLambda(String str, x5.a clickAction, int i, int i2) {
        this.$kind = i2;
        this.$onBack = str;
        this.$message = clickAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer is cast before the switch, so every kind needs a D0.p_2 as the first
        // argument.
        D0.p_2 composer = (D0.p_2) obj;
        ((Number) obj2).intValue();
        switch (this.$kind) {
            case 0:
                AppComponents.LoadErrorState(this.$onBack, this.$message, composer, D0.d_2.Y(1));
                return k5.A_2.a;
            case 1:
                SupportScreens.ErrorState(this.$onBack, this.$message, composer, D0.d_2.Y(1));
                return k5.A_2.a;
            case 2:
                SupportScreens.TicketDetailScreen(this.$onBack, this.$message, composer, D0.d_2.Y(1));
                return k5.A_2.a;
            default:
                SupportScreens.PageScreen(this.$onBack, this.$message, composer, D0.d_2.Y(1));
                return k5.A_2.a;
        }
    }
}
