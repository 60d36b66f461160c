/*
 * Stores the sixteen arguments of one FormTextField call and repeats that call on invoke, taking
 * the composer from the first argument. Only $changed gets bit 0 set. $changed1 goes through
 * updateChangedFlags unchanged, and $$default is passed raw.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ChatInputLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Function1 $onValueChange;
    public final Integer $error;
    public final int $maxLines;
    public final int $$default;
    public final boolean $singleLine;
    public final String $supportingText;
    public final String $value;
    public final Modifier $modifier;
    public final boolean $readOnly;
    public final VisualTransformation $textStyle;
    public final int $imeAction;
    public final String $trailingIcon;
    public final String $keyboardType;
    public final String $visualTransformation;

    /**
     * The third parameter lands in $trailingIcon and the fifth to seventh parameters land in
     * $keyboardType, $visualTransformation and $supportingText. Because the call below reads them
     * back in the same slots, FormTextField gets exactly the constructor's argument order.
     */
    public ChatInputLambda(String str, Function1 function1, String str2, Modifier modifier, String str3, String str4, String str5, int i, boolean z, int i2, Integer num, boolean z2, VisualTransformation textStyle, int i3, int i4, int i5) {
        this.$value = str;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$keyboardType = str3;
        this.$visualTransformation = str4;
        this.$supportingText = str5;
        this.$trailingIcon = str2;
        this.$maxLines = i;
        this.$readOnly = z;
        this.$textStyle = textStyle;
        this.$error = num;
        this.$singleLine = z2;
        this.$imeAction = i2;
        this.$changed = i3;
        this.$changed1 = i4;
        this.$$default = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.$value;
        Function1 function1 = this.$onValueChange;
        Modifier modifier = this.$modifier;
        String str2 = this.$keyboardType;
        String str3 = this.$visualTransformation;
        String str4 = this.$supportingText;
        String str5 = this.$trailingIcon;
        int i = this.$maxLines;
        boolean z = this.$readOnly;
        VisualTransformation textStyle = this.$textStyle;
        Integer num = this.$error;
        boolean z2 = this.$singleLine;
        int i2 = this.$imeAction;
        int i3 = this.$changed | 1;
        int i4 = this.$changed1;
        // The shuffled local names still line up: str5 is the constructor's third parameter and
        // sits third here, so swapping any of them would reorder FormTextField's inputs.
        AppComponents.FormTextField(str, function1, str5, modifier, str2, str3, str4, i, z, i2, num, z2, textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(i3), RecomposeScopeImplKt.updateChangedFlags(i4), this.$$default);
        return Unit.INSTANCE;
    }
}
