/*
 * Replays either CheckboxRow ($kind 0) or PillButton (any other kind) with the stored label,
 * checked flag and handler. The stored flags get bit 0 set before they go through updateChangedFlags.
 */
package app.screens;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectableLambda implements Function2 {
    public final boolean $checked;
    public final Function $handler;
    public final int $$changed;
    public final int $kind;
    public final String $label;

    public SelectableLambda(String str, boolean z, Function handler, int i, int i2) {
        this.$kind = i2;
        this.$label = str;
        this.$checked = z;
        // Held as Function but cast at invoke time: to Function1 for CheckboxRow and to Function0 for
        // PillButton. A handler of the wrong type fails with ClassCastException only when invoke
        // runs.
        this.$handler = handler;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AppComponents.CheckboxRow(this.$label, this.$checked, (Function1) this.$handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                AppComponents.PillButton(this.$label, this.$checked, (Function0) this.$handler, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
