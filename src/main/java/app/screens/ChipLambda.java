/*
 * Stores a scope object, label, icon, selection state and long color for AppComponents.Chip, and
 * repeats that call from invoke.
 */
package app.screens;

public final class ChipLambda implements x5.e_2 {
    public final l0.c0_2 scope;
    public final String label;
    public final c1.e_2 icon;
    public final boolean selected;
    public final long color;
    public final int changed;
    public ChipLambda(l0.c0_2 scope, String str, c1.e_2 icon, boolean z, long j, int i) {
        this.scope = scope;
        this.label = str;
        this.icon = icon;
        this.selected = z;
        this.color = j;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        D0.p_2 composer = (D0.p_2) obj;
        ((Number) obj2).intValue();
        // Only the lowest bit is forced, so changed 0 gives 1; this call takes no separate
        // defaults value.
        int changedFlags = D0.d_2.Y(this.changed | 1);
        AppComponents.Chip(this.scope, this.label, this.icon, this.selected, this.color, composer, changedFlags);
        return k5.A_2.a;
    }
}
