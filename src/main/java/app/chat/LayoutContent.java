/*
 * Passes a no-argument callback and a Function1 callback to one of four rendering functions, chosen by
 * mode. Two constructors fill the same fields with the parameters in opposite order.
 */
package app.chat;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import screens.ReelAndAccountScreens;
import app.host.HostOnboardingScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutContent implements Function2 {
    public final int mode;
    public final Function0 leading;
    public final Function1 content;

    public LayoutContent(Function0 leading, Function1 content, int flags, int mode) {
        this.mode = mode;
        this.leading = leading;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // These callees take the two callbacks, then the composer and the changed flags.
                // The second invoke argument is never read or cast.
                SupportScreens.NotificationsScreen(this.leading, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                HostOnboardingScreensKt.BecomeHostScreen(this.content, this.leading, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                ReelAndAccountScreens.MyReelsScreen(this.leading, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                // Covers mode 4 and every other unlisted value.
                ReelAndAccountScreens.ReelRecorderScreen(this.leading, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes content before leading but sets the same fields, so both constructors give equal
     * behaviour for equal arguments.
     */
    public LayoutContent(Function1 content, Function0 leading, int flags, int mode) {
        this.mode = mode;
        this.content = content;
        this.leading = leading;
    }
}
