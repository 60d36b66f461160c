/*
 * Captures the full argument list of AppComponents.InputField, from the value and click action
 * through the icons, padding, height and content. This lets invoke repeat the call with whatever
 * composer it is handed.
 */
package app.screens;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class FieldLambda implements Function2 {
    public final String value;
    public final Function0 onClick;
    public final String label;
    public final Function3 leadingIcon;
    public final boolean enabled;
    public final PaddingValues padding;
    public final float height;
    public final Function3 trailingIcon;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;
    /**
     * Each parameter is stored as is; changed and defaults keep the flag values that invoke later
     * passes on.
     */
    public FieldLambda(String str, Function0 clickAction, String str2, Function3 leadingIcon, boolean z, PaddingValues padding, float f, Function3 trailingIcon, ComposableLambda content, int i, int i2) {
        this.value = str;
        this.onClick = clickAction;
        this.label = str2;
        this.leadingIcon = leadingIcon;
        this.enabled = z;
        this.padding = padding;
        this.height = f;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Here changed | 1 turns 8 into 9. Defaults goes last, after the composer and the adjusted
        // flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function3 trailing = this.trailingIcon;
        PaddingValues padding = this.padding;
        AppComponents.InputField(this.value, this.onClick, this.label, this.leadingIcon, this.enabled, padding, this.height, trailing, (Function2) this.content, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
