/*
 * Renders one of four small controls bound to a single MutableState holder, chosen by variant: a
 * SwitchSetting showing the holder's boolean for variant 1, and a TextButton call with a click
 * action otherwise. Each branch first tests the flags for a skip, then reuses a callback
 * remembered by the composer or creates and stores one.
 */
package app.host;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.chat.FieldUpdater;
import app.chat.StateSetter;
import app.screens.AppComponents;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaRenderer implements Function2 {
    public final int variant;
    public final MutableState $state;

    public ComposeLambdaRenderer(final MutableState $state, final int variant) {
        this.variant = variant;
        this.$state = $state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Unit unit = Unit.INSTANCE;
        final Object empty = Composer.Companion.getEmpty();
        final MutableState $state = this.$state;
        switch (variant) {
            case 1: {
                final Composer composer = (Composer)o;
                // A skip needs the low two bits of the flags to equal 2 and composer.getSkipping() to return
                // true. Flags 6 give 6 & 3 = 2 and can skip; flags 3 give 3 and always render.
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Reading the field makes sure HostScreensKt is initialized
                final List toneOptions = HostScreensKt.toneOptions;
                // The holder is unboxed as a boolean, so it must hold a non-null Boolean here.
                final boolean checked = (boolean)$state.getValue();
                composer.startReplaceGroup(676557888);
                final Object remembered = composer.rememberedValue();
                Object onChange;
                // An identity comparison with Composer.Companion.getEmpty() shows whether anything is stored yet. Only
                // then is a FieldUpdater with code 22 created and handed to composer.updateRememberedValue; later
                // calls reuse that same instance.
                if (remembered == empty) {
                    onChange = new FieldUpdater($state, 22);
                    composer.updateRememberedValue(onChange);
                }
                else {
                    onChange = remembered;
                }
                final Function1 function1 = (Function1)onChange;
                // Each branch pairs one composer.startReplaceGroup call with one composer.endReplaceGroup() call around its
                // remembered lookup, and edits must keep that pairing.
                composer.endReplaceGroup();
                AppComponents.SwitchSetting(checked, function1, false, composer, 48, 4);
                return unit;
            }
            case 0:
                final Composer composer2 = (Composer)o;
                // Unlike the other branches, variant 0 falls through to the shared return after
                // composer.skipToGroupEnd().
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    composer2.startReplaceGroup(-472973254);
                    final Object remembered2 = composer2.rememberedValue();
                    Object onClick;
                    if (remembered2 == empty) {
                        // StateSetter gets code 8 here, 15 for variant 2 and 17 for the rest. Each
                        // branch keeps its own remembered instance after its own composer.startReplaceGroup value.
                        onClick = new StateSetter($state, 8);
                        composer2.updateRememberedValue(onClick);
                    }
                    else {
                        onClick = remembered2;
                    }
                    final Function0 clickAction = (Function0)onClick;
                    composer2.endReplaceGroup();
                    // All three TextButton calls pass 805306374 and 510. They differ only in the
                    // click action and the content: ReelComposables.cancelButton here,
                    // ReelScreenTokens.okButton for variant 2, ReelScreenTokens.cancelButton otherwise.
                    ButtonKt.TextButton(clickAction, null, false, null, null, null, null, null, null, ReelComposables.cancelButton, composer2, 805306374, 510);
                }
                return unit;
            case 2:
                final Composer composer3 = (Composer)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                composer3.startReplaceGroup(330913127);
                final Object remembered3 = composer3.rememberedValue();
                Object onClick2;
                if (remembered3 == empty) {
                    onClick2 = new StateSetter($state, 15);
                    composer3.updateRememberedValue(onClick2);
                }
                else {
                    onClick2 = remembered3;
                }
                final Function0 clickAction2 = (Function0)onClick2;
                composer3.endReplaceGroup();
                ButtonKt.TextButton(clickAction2, null, false, null, null, null, null, null, null, ReelScreenTokens.okButton, composer3, 805306374, 510);
                return unit;
            default:
                final Composer composer4 = (Composer)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                composer4.startReplaceGroup(1402769853);
                final Object remembered4 = composer4.rememberedValue();
                Object onClick3;
                if (remembered4 == empty) {
                    onClick3 = new StateSetter($state, 17);
                    composer4.updateRememberedValue(onClick3);
                }
                else {
                    onClick3 = remembered4;
                }
                final Function0 clickAction3 = (Function0)onClick3;
                composer4.endReplaceGroup();
                ButtonKt.TextButton(clickAction3, null, false, null, null, null, null, null, null, ReelScreenTokens.cancelButton, composer4, 805306374, 510);
                return unit;
        }
    }
}
