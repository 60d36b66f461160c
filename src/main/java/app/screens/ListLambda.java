/*
 * Holds the items, labels, size and color for AppComponents.ItemList, so the call can be repeated
 * later through invoke with the same arguments and flags taken from RecomposeScopeImplKt.updateChangedFlags(49).
 */
package app.screens;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final ArrayList items;
    public final List labels;
    public final float size;
    public final Color color;
    public ListLambda(ArrayList arrayList, List list, float f, Color color, int i) {
        this.items = arrayList;
        this.labels = list;
        this.size = f;
        this.color = color;
    }
    /**
     * The first argument must be the composer and the second a Number, or the casts throw
     * ClassCastException.
     */
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        AppComponents.ItemList(this.items, this.labels, this.size, this.color, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
