/*
 * Passes a no-argument callback and a c_2 callback to one of five rendering functions, chosen by
 * mode. Two constructors fill the same fields with the parameters in opposite order.
 */
package app.chat;

import D0.d_2;
import D0.p_2;
import android.support.v4.media.session.b_2;
import app.content.ScreenContent;
import app.host.HostOnboardingScreens;
import k5.A_2;
import x5.a;
import x5.c_2;
import x5.e_2;

public final class LayoutContent implements e_2 {
    public final int mode;
    public final a leading;
    public final c_2 content;

    public LayoutContent(a leading, c_2 content, int flags, int mode) {
        this.mode = mode;
        this.leading = leading;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Unlike the sibling classes, these callees take d_2.Y(1) and the composer first.
                // The second invoke argument is never read or cast.
                SupportScreens.NotificationsScreen(d_2.Y(1), (p_2) obj, this.leading, this.content);
                break;
            case 1:
                ScreenContent.renderScreenWithContent(d_2.Y(1), (p_2) obj, this.leading, this.content);
                break;
            case 2:
                HostOnboardingScreens.showBecomeHost(d_2.Y(1), (p_2) obj, this.leading, this.content);
                break;
            case 3:
                b_2.g(d_2.Y(1), (p_2) obj, this.leading, this.content);
                break;
            default:
                // Covers mode 4 and every other unlisted value.
                b_2.l(d_2.Y(1), (p_2) obj, this.leading, this.content);
                break;
        }
        return A_2.a;
    }

    /**
     * Takes content before leading but sets the same fields, so both constructors give equal
     * behaviour for equal arguments.
     */
    public LayoutContent(c_2 content, a leading, int flags, int mode) {
        this.mode = mode;
        this.content = content;
        this.leading = leading;
    }
}
