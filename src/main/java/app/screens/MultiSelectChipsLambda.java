/*
 * Replays one MultiSelectChips call with the stored item list, option set, two function arguments
 * and modifier.
 */
package app.screens;

import java.util.List;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class MultiSelectChipsLambda implements Function2 {
    public final Function1 $header;
    public final Modifier $modifier;
    public final Function1 $content;
    public final List $items;
    public final Set $options;
    public final int $$changed;
    public final int $$changed1;

    /**
     * The first function argument is stored as $header and the second as $content. The call below
     * keeps that order: list, set, first function, modifier, second function.
     */
    public MultiSelectChipsLambda(List list, Set set, Function1 function1, Modifier modifier, Function1 function12, int i, int i2) {
        this.$items = list;
        this.$options = set;
        this.$header = function1;
        this.$modifier = modifier;
        this.$content = function12;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $$changed gets bit 0 set before updateChangedFlags, and $$changed1 is passed as the raw trailing
        // argument.
        AppComponents.MultiSelectChips(this.$items, this.$options, this.$header, this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
