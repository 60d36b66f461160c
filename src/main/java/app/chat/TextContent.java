/*
 * Draws a single String through one of three text renderers, chosen by mode. The second invoke
 * argument is unboxed and otherwise unused.
 */
package app.chat;

import D0.d_2;
import D0.p_2;
import android.support.v4.media.session.b_2;
import app.buttons.ComposeButtons;
import k5.A_2;
import x5.e_2;

public final class TextContent implements e_2 {
    /**
     * 0 calls StatusBadge and 1 calls renderLabel. Any other value calls b_2.T.
     */
    public final int mode;
    public final String text;

    public TextContent(String text, int flags, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                SupportScreens.StatusBadge(this.text, composer, d_2.Y(1));
                break;
            }
            case 1: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                ComposeButtons.renderLabel(this.text, composer, d_2.Y(1));
                break;
            }
            default: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                // Reached for mode 2 and any value other than 0 or 1.
                b_2.T(this.text, composer, d_2.Y(1));
                break;
            }
        }
        return A_2.a;
    }
}
