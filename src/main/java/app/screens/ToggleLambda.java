/*
 * Holds every argument of AppComponents.ToggleRow, including the leading and trailing content and
 * the click action. On each invoke it repeats that call with the composer it is given.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ToggleLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function0 onClick;
    public final boolean selected;
    public final boolean enabled;
    public final int changed;
    public final int defaults;
    public ToggleLambda(String str, String str2, Function2 leading, Function2 trailing, Function0 clickAction, boolean z, boolean z2, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.leading = leading;
        this.trailing = trailing;
        this.onClick = clickAction;
        this.selected = z;
        this.enabled = z2;
        this.changed = i;
        this.defaults = i2;
    }
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 sets the lowest bit of the stored flags, so 6 becomes 7; defaults is
        // passed through unchanged as the final argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppComponents.ToggleRow(this.title, this.subtitle, this.leading, this.trailing, this.onClick, this.selected, this.enabled, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
