/*
 * Replays ToneLabel (kind 0) or LoadedList (any other kind) with two stored objects cast per
 * branch. The stored flags get bit 0 set before they go through updateChangedFlags.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StatusLambda implements Function2 {
    public final int $$changed;
    public final int $kind;
    public final Object $label;
    public final Object $tone;

    /**
     * The constructor takes the flags first and the kind second. Kind 0 expects a String and a
     * StatusTone; other kinds expect a BlockViewModel and an Function3.
     */
    public StatusLambda(int i, int i2, Object obj, Object obj2) {
        this.$kind = i2;
        this.$$changed = i;
        this.$label = obj;
        this.$tone = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AppComponents.ToneLabel((String) this.$label, (StatusTone) this.$tone, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                LoadStateLists.LoadedList((BlockViewModel) this.$label, (Function3) this.$tone, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
