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

public final class FormTextFieldLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Function1 $onValueChange;
    public final Integer $maxCharCount;
    public final int $keyboardType;
    public final int $$default;
    public final boolean $singleLine;
    public final String $error;
    public final String $value;
    public final Modifier $modifier;
    public final boolean $readOnly;
    public final VisualTransformation $visualTransformation;
    public final int $minLines;
    public final String $label;
    public final String $placeholder;
    public final String $helperText;

    /**
     * The third parameter lands in $label and the fifth to seventh parameters land in
     * $placeholder, $helperText and $error. Because the call below reads them
     * back in the same slots, FormTextField gets exactly the constructor's argument order.
     */
    public FormTextFieldLambda(String str, Function1 function1, String str2, Modifier modifier, String str3, String str4, String str5, int i, boolean z, int i2, Integer num, boolean z2, VisualTransformation visualTransformation, int i3, int i4, int i5) {
        this.$value = str;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$placeholder = str3;
        this.$helperText = str4;
        this.$error = str5;
        this.$label = str2;
        this.$keyboardType = i;
        this.$readOnly = z;
        this.$visualTransformation = visualTransformation;
        this.$maxCharCount = num;
        this.$singleLine = z2;
        this.$minLines = i2;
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
        String str2 = this.$placeholder;
        String str3 = this.$helperText;
        String str4 = this.$error;
        String str5 = this.$label;
        int i = this.$keyboardType;
        boolean z = this.$readOnly;
        VisualTransformation visualTransformation = this.$visualTransformation;
        Integer num = this.$maxCharCount;
        boolean z2 = this.$singleLine;
        int i2 = this.$minLines;
        int i3 = this.$changed | 1;
        int i4 = this.$changed1;
        // The shuffled local names still line up: str5 is the constructor's third parameter and
        // sits third here, so swapping any of them would reorder FormTextField's inputs.
        AppComponents.FormTextField(str, function1, str5, modifier, str2, str3, str4, i, z, i2, num, z2, visualTransformation, composer, RecomposeScopeImplKt.updateChangedFlags(i3), RecomposeScopeImplKt.updateChangedFlags(i4), this.$$default);
        return Unit.INSTANCE;
    }
}
