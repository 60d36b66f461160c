/*
 * Holds the arguments for one SupportScreens.HelpCard call and replays them each time invoke runs.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screens.StatusTone;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionContent implements Function2 {
    public final boolean enabled;
    public final StatusTone tone;
    public final int changed;
    public final String title;
    public final String subtitle;
    public final int defaults;

    public OptionContent(String title, boolean enabled, String subtitle, StatusTone tone, int changed, int defaults) {
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.tone = tone;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed is ORed with 1 before updateChangedFlags, so bit 0 is always set. For example, changed 6
        // gives 7 and changed 0 gives 1. defaults is passed through unchanged.
        SupportScreens.HelpCard(this.title, this.enabled, this.subtitle, this.tone, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
