/*
 * Replays one TextButton call with the stored label, enabled flag and action, passing a fixed 1
 * through updateChangedFlags.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonLambda implements Function2 {
    public final Function0 $onClick;
    public final String $text;
    public final boolean $enabled;

    /**
     * The int parameter is not stored.
     */
    public TextButtonLambda(String str, boolean z, Function0 clickAction, int i) {
        this.$text = str;
        this.$enabled = z;
        this.$onClick = clickAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        AppComponents.TextButton(this.$text, this.$enabled, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
