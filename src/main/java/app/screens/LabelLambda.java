/*
 * Keeps the text, modifier, color, style and line limit for AppComponents.Label and makes that
 * call again whenever invoke runs.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class LabelLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    /**
     * The color is held as a primitive long, not as an object.
     */
    public final long color;
    public final TextAlign style;
    public final int maxLines;
    public final int changed;
    public final int defaults;
    public LabelLambda(String str, Modifier modifier, long j, TextAlign style, int i, int i2, int i3) {
        this.text = str;
        this.modifier = modifier;
        this.color = j;
        this.style = style;
        this.maxLines = i;
        this.changed = i2;
        this.defaults = i3;
    }
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The same adjustment as the other holders: changed | 1, so 2 becomes 3, while defaults
        // goes through unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        AppComponents.Label(this.text, modifier, this.color, this.style, this.maxLines, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
