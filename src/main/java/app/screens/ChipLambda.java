/*
 * Stores a scope object, label, icon, selection state and long color for AppComponents.Chip, and
 * repeats that call from invoke.
 */
package app.screens;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ChipLambda implements Function2 {
    public final RowScope scope;
    public final String label;
    public final ImageVector icon;
    public final boolean selected;
    public final long color;
    public final int changed;
    public ChipLambda(RowScope scope, String str, ImageVector icon, boolean z, long j, int i) {
        this.scope = scope;
        this.label = str;
        this.icon = icon;
        this.selected = z;
        this.color = j;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the lowest bit is forced, so changed 0 gives 1; this call takes no separate
        // defaults value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppComponents.Chip(this.scope, this.label, this.icon, this.selected, this.color, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
