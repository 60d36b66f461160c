/*
 * Holds the arguments of one button call and replays it when invoked: $kind picks ActionButton
 * (0), SecondaryButton (1) or any other value for PrimaryButton. Every path passes the same stored
 * text, click action, modifier, flags, icon and height, so the three buttons must keep one
 * parameter order. invoke takes the composer as its first argument, and the second argument must
 * be a non-null Number. Every path returns Unit.INSTANCE.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ActionButtonLambda implements Function2 {
    public final int $changed;
    public final ImageVector $icon;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final float $height;
    public final boolean $enabled;
    public final int $$default;
    public final int $kind;
    public final boolean $loading;
    public final String $text;

    /**
     * The constructor order (text, action, modifier, enabled, loading, icon, height, changed,
     * default, kind) puts the selector last. Callers building this object must keep that order.
     */
    public ActionButtonLambda(String str, Function0 clickAction, Modifier modifier, boolean z, boolean z2, ImageVector icon, float f, int i, int i2, int i3) {
        this.$kind = i3;
        this.$text = str;
        this.$onClick = clickAction;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$loading = z2;
        this.$icon = icon;
        this.$height = f;
        this.$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String str = this.$text;
                Function0 clickAction = this.$onClick;
                Modifier modifier = this.$modifier;
                boolean z = this.$enabled;
                boolean z2 = this.$loading;
                ImageVector icon = this.$icon;
                float f = this.$height;
                // OR-ing 1 sets bit 0 of the stored flags before they go through updateChangedFlags. For
                // example, a stored 6 becomes 7 and a stored 7 stays 7. $$default is passed on
                // untouched.
                int i = this.$changed | 1;
                int i2 = this.$$default;
                AppComponents.ActionButton(str, clickAction, modifier, z, z2, icon, f, composer, RecomposeScopeImplKt.updateChangedFlags(i), i2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                String str2 = this.$text;
                Function0 clickAction2 = this.$onClick;
                Modifier modifier2 = this.$modifier;
                boolean z3 = this.$enabled;
                boolean z4 = this.$loading;
                ImageVector icon2 = this.$icon;
                float f2 = this.$height;
                int i3 = this.$changed | 1;
                int i4 = this.$$default;
                AppComponents.SecondaryButton(str2, clickAction2, modifier2, z3, z4, icon2, f2, composer2, RecomposeScopeImplKt.updateChangedFlags(i3), i4);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                String str3 = this.$text;
                Function0 clickAction3 = this.$onClick;
                Modifier modifier3 = this.$modifier;
                boolean z5 = this.$enabled;
                boolean z6 = this.$loading;
                ImageVector icon3 = this.$icon;
                float f3 = this.$height;
                int i5 = this.$changed | 1;
                int i6 = this.$$default;
                AppComponents.PrimaryButton(str3, clickAction3, modifier3, z5, z6, icon3, f3, composer3, RecomposeScopeImplKt.updateChangedFlags(i5), i6);
                return Unit.INSTANCE;
        }
    }
}
