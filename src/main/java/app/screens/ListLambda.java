/*
 * Holds the items, labels, size and color for AppComponents.ItemList, so the call can be repeated
 * later through invoke with the same arguments and flags taken from D0.d_2.Y(49).
 */
package app.screens;

import java.util.ArrayList;
import java.util.List;

public final class ListLambda implements x5.e_2 {
    public final ArrayList items;
    public final List labels;
    public final float size;
    public final W0.u_2 color;
    public ListLambda(ArrayList arrayList, List list, float f, W0.u_2 color, int i) {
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
        D0.p_2 composer = (D0.p_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = D0.d_2.Y(49);
        AppComponents.ItemList(this.items, this.labels, this.size, this.color, composer, changedFlags);
        return k5.A_2.a;
    }
}
