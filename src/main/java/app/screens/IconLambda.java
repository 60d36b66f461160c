/*
 * Replays either InfoCard (kind 0) or ErrorStateCard (kind 1). Each constructor fixes the kind,
 * and the shared $onClick and $icon slots change type with it. In both branches $$changed gets bit
 * 0 set before updateChangedFlags, and $$changed1 is passed raw as the last argument.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class IconLambda implements Function2 {
    public final int $$changed;
    public final Function $icon;
    public final Object $onClick;
    public final String $label;
    public final int $$changed1;
    public final int $kind;
    public final String $text;

    /**
     * Kind 0: $onClick holds the click action and $icon holds an Function3, cast back to those types
     * for InfoCard.
     */
    public IconLambda(String str, Function0 clickAction, String str2, Function3 screenRenderer, int i, int i2) {
        this.$kind = 0;
        this.$label = str;
        this.$onClick = clickAction;
        this.$text = str2;
        this.$icon = screenRenderer;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * Kind 1: $onClick holds an icon and $icon holds an Function2, so despite the field name no click
     * action is stored here.
     */
    public IconLambda(String str, String str2, ImageVector icon, Function2 function2, int i, int i2) {
        this.$kind = 1;
        this.$label = str;
        this.$text = str2;
        this.$onClick = icon;
        this.$icon = function2;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AppComponents.InfoCard(this.$label, (Function0) this.$onClick, this.$text, (Function3) this.$icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                AppComponents.ErrorStateCard(this.$label, this.$text, (ImageVector) this.$onClick, (Function2) this.$icon, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
