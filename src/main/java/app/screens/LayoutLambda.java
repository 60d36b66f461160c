/*
 * Replays one MultiSelectChips call with the stored item list, option set, two function arguments
 * and modifier.
 */
package app.screens;

import java.util.List;
import java.util.Set;

public final class LayoutLambda implements x5.e_2 {
    public final x5.c_2 $header;
    public final P0.q_2 $modifier;
    public final x5.c_2 $content;
    public final List $items;
    public final Set $options;
    public final int $$changed;
    public final int $$changed1;

    /**
     * The first function argument is stored as $header and the second as $content. The call below
     * keeps that order: list, set, first function, modifier, second function.
     */
    public LayoutLambda(List list, Set set, x5.c_2 function1, P0.q_2 modifier, x5.c_2 function12, int i, int i2) {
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
        D0.p_2 composer = (D0.p_2) obj;
        ((Number) obj2).intValue();
        // $$changed gets bit 0 set before D0.d_2.Y, and $$changed1 is passed as the raw trailing
        // argument.
        AppComponents.MultiSelectChips(this.$items, this.$options, this.$header, this.$modifier, this.$content, composer, D0.d_2.Y(this.$$changed | 1), this.$$changed1);
        return k5.A_2.a;
    }
}
