/*
 * Keeps every argument of HostSections.IconAction so the call can be repeated later. invoke takes
 * the composer from its first argument, forces the low bit of changed on through RecomposeScopeImplKt.updateChangedFlags(changed
 * | 1), and passes defaults as captured.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable content that re-renders an icon action with its captured arguments. */
public final class IconActionContent implements Function2 {
    public final ImageVector icon;
    public final String label;
    public final long containerColor;
    public final long contentColor;
    public final float size;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public IconActionContent(ImageVector icon, String label, long containerColor, long contentColor, float size, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.size = size;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For changed 4 this sends RecomposeScopeImplKt.updateChangedFlags(5). A changed value that already has the low bit, such
        // as 5, is also sent as updateChangedFlags(5).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        HostSections.IconAction(icon, label, containerColor, contentColor, size, enabled, onClick, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
