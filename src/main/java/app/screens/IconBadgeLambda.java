/*
 * Replays one IconBadge call with the stored icon, tone and size.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconBadgeLambda implements Function2 {
    public final int $$changed1;
    public final int $$changed;
    public final float $size;
    public final StatusTone $tone;
    public final ImageVector $icon;

    /**
     * The fourth parameter becomes $$changed1, which gets bit 0 set and goes through updateChangedFlags. The
     * fifth parameter becomes $$changed and is passed as the trailing raw argument.
     */
    public IconBadgeLambda(ImageVector icon, StatusTone statusTone, float f, int i, int i2) {
        this.$icon = icon;
        this.$tone = statusTone;
        this.$size = f;
        this.$$changed1 = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        AppComponents.IconBadge(this.$icon, this.$tone, this.$size, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), this.$$changed);
        return Unit.INSTANCE;
    }
}
