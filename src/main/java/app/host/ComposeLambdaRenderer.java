/*
 * Renders one of four small controls bound to a single D0.b0_2 holder, chosen by variant: a
 * SwitchSetting showing the holder's boolean for variant 1, and an A0.q0_2.h call with a click
 * action otherwise. Each branch first tests the flags for a skip, then reuses a callback
 * remembered by the composer or creates and stores one.
 */
package app.host;

import app.chat.FieldUpdater;
import app.chat.StateSetter;
import app.screens.AppComponents;
import java.util.List;

public final class ComposeLambdaRenderer implements x5.e_2 {
    public final int variant;
    public final D0.b0_2 $earningsProjection;

    public ComposeLambdaRenderer(final D0.b0_2 $earningsProjection, final int variant) {
        this.variant = variant;
        this.$earningsProjection = $earningsProjection;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final k5.A_2 unit = k5.A_2.a;
        final D0.V_2 empty = D0.l_2.a;
        final D0.b0_2 $earningsProjection = this.$earningsProjection;
        switch (variant) {
            case 1: {
                final D0.p_2 composer = (D0.p_2)o;
                // A skip needs the low two bits of the flags to equal 2 and composer.B() to return
                // true. Flags 6 give 6 & 3 = 2 and can skip; flags 3 give 3 and always render.
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.B()) {
                    composer.O();
                    return unit;
                }
                // Reading the field makes sure HostScreensKt is initialized
                final List toneOptions = HostScreensKt.toneOptions;
                // The holder is unboxed as a boolean, so it must hold a non-null Boolean here.
                final boolean checked = (boolean)$earningsProjection.getValue();
                composer.T(676557888);
                final Object remembered = composer.K();
                Object onChange;
                // An identity comparison with D0.l_2.a shows whether anything is stored yet. Only
                // then is a FieldUpdater with code 22 created and handed to composer.d0; later
                // calls reuse that same instance.
                if (remembered == empty) {
                    onChange = new FieldUpdater($earningsProjection, 22);
                    composer.d0(onChange);
                }
                else {
                    onChange = remembered;
                }
                final x5.c_2 function1 = (x5.c_2)onChange;
                // Each branch pairs one composer.T call with one composer.p(false) call around its
                // remembered lookup, and edits must keep that pairing.
                composer.p(false);
                AppComponents.SwitchSetting(checked, function1, false, composer, 48, 4);
                return unit;
            }
            case 0:
                final D0.p_2 composer2 = (D0.p_2)o;
                // Unlike the other branches, variant 0 falls through to the shared return after
                // composer.O().
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer2.B()) {
                    composer2.O();
                }
                else {
                    composer2.T(-472973254);
                    final Object remembered2 = composer2.K();
                    Object onClick;
                    if (remembered2 == empty) {
                        // StateSetter gets code 8 here, 15 for variant 2 and 17 for the rest. Each
                        // branch keeps its own remembered instance after its own composer.T value.
                        onClick = new StateSetter($earningsProjection, 8);
                        composer2.d0(onClick);
                    }
                    else {
                        onClick = remembered2;
                    }
                    final x5.a clickAction = (x5.a)onClick;
                    composer2.p(false);
                    // All three A0.q0_2.h calls pass 805306374 and 510. They differ only in the
                    // click action and the content: ReelComposables.iconButtonContent here,
                    // typeThree for variant 2, typeSix otherwise.
                    A0.q0_2.h(clickAction, null, false, null, null, null, ReelComposables.iconButtonContent, composer2, 805306374, 510);
                }
                return unit;
            case 2:
                final D0.p_2 composer3 = (D0.p_2)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer3.B()) {
                    composer3.O();
                    return unit;
                }
                composer3.T(330913127);
                final Object remembered3 = composer3.K();
                Object onClick2;
                if (remembered3 == empty) {
                    onClick2 = new StateSetter($earningsProjection, 15);
                    composer3.d0(onClick2);
                }
                else {
                    onClick2 = remembered3;
                }
                final x5.a clickAction2 = (x5.a)onClick2;
                composer3.p(false);
                A0.q0_2.h(clickAction2, null, false, null, null, null, TypographyTokens.typeThree, composer3, 805306374, 510);
                return unit;
            default:
                final D0.p_2 composer4 = (D0.p_2)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer4.B()) {
                    composer4.O();
                    return unit;
                }
                composer4.T(1402769853);
                final Object remembered4 = composer4.K();
                Object onClick3;
                if (remembered4 == empty) {
                    onClick3 = new StateSetter($earningsProjection, 17);
                    composer4.d0(onClick3);
                }
                else {
                    onClick3 = remembered4;
                }
                final x5.a clickAction3 = (x5.a)onClick3;
                composer4.p(false);
                A0.q0_2.h(clickAction3, null, false, null, null, null, TypographyTokens.typeSix, composer4, 805306374, 510);
                return unit;
        }
    }
}
