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

public final class DialogLambda implements Function2 {
    public final Function0 $content;
    public final String $onClick;
    public final boolean $enabled;

    /**
     * Despite the field names, the string goes into $onClick and the action into $content. The int
     * parameter is not stored.
     */
    public DialogLambda(String str, boolean z, Function0 clickAction, int i) {
        this.$onClick = str;
        this.$enabled = z;
        this.$content = clickAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        AppComponents.TextButton(this.$onClick, this.$enabled, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
