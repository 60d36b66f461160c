/*
 * Draws one of two switch rows for NotificationPrefs, taking the composer and an int as its two
 * arguments. caseIndex 0 reads prefs.primaryEnabled, and any other value reads
 * prefs.secondaryEnabled. Each branch keeps one NotificationToggle callback across calls through
 * composer.K/d0. It rebuilds that callback only when prefs, state or onChange changed, or nothing
 * is stored yet. The callback is then passed with the enabled flag to AppComponents.SwitchSetting.
 */
package app.chat;

import D0.l_2;
import D0.p_2;
import app.screens.AppComponents;
import app.screens.BlockViewModel;
import app.screens.SnackState;
import com.valvofen.core.api.NotificationPrefs;
import k5.A_2;
import x5.c_2;
import x5.e_2;

public final class NotificationToggleContent implements e_2 {
    /**
     * A value of 0 builds NotificationToggle with index 0. Every other value takes the default
     * branch, which builds it with index 1.
     */
    public final int caseIndex;
    public final NotificationPrefs prefs;
    public final BlockViewModel state;
    public final SnackState onChange;

    public NotificationToggleContent(NotificationPrefs notificationPrefs, BlockViewModel blockViewModel, SnackState snackState, int i) {
        this.caseIndex = i;
        this.prefs = notificationPrefs;
        this.state = blockViewModel;
        this.onChange = snackState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                p_2 composer = (p_2) obj;
                // If the low two bits of the int argument equal 2 and composer.B() is true, the
                // branch only calls composer.O() and draws nothing. For example, an int of 6 has
                // low bits 2, so it skips when B() holds.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    boolean enabled = this.prefs.primaryEnabled;
                    // Paired with composer.p(false) after the lookup, so the two calls must stay
                    // together. Each branch passes its own constant.
                    composer.T(-878113555);
                    NotificationPrefs notificationPrefs = this.prefs;
                    // Uses the non-short-circuit |, so f and both h calls always run, even when an
                    // earlier one already returned true.
                    boolean changed = composer.f(notificationPrefs) | composer.h(this.state) | composer.h(this.onChange);
                    BlockViewModel blockViewModel = this.state;
                    SnackState snackState = this.onChange;
                    Object rememberedValue = composer.K();
                    // The stored toggle is reused unless an input changed or K returned the l_2.a
                    // marker. In that case a new one is built and saved with d0, so unchanged
                    // inputs keep the same callback object.
                    if (changed || rememberedValue == l_2.a) {
                        rememberedValue = new NotificationToggle(notificationPrefs, blockViewModel, snackState, 0);
                        composer.d0(rememberedValue);
                    }
                    c_2 onToggle = (c_2) rememberedValue;
                    composer.p(false);
                    // The enabled flag was read before the lookup. The false, 0 and 4 arguments
                    // are fixed.
                    AppComponents.SwitchSetting(enabled, onToggle, false, composer, 0, 4);
                }
                return A_2.a;
            }
            default: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    boolean enabled = this.prefs.secondaryEnabled;
                    composer.T(-878107397);
                    NotificationPrefs notificationPrefs = this.prefs;
                    boolean changed = composer.f(notificationPrefs) | composer.h(this.state) | composer.h(this.onChange);
                    BlockViewModel blockViewModel = this.state;
                    SnackState snackState = this.onChange;
                    Object rememberedValue = composer.K();
                    if (changed || rememberedValue == l_2.a) {
                        rememberedValue = new NotificationToggle(notificationPrefs, blockViewModel, snackState, 1);
                        composer.d0(rememberedValue);
                    }
                    c_2 onToggle = (c_2) rememberedValue;
                    composer.p(false);
                    AppComponents.SwitchSetting(enabled, onToggle, false, composer, 0, 4);
                }
                return A_2.a;
            }
        }
    }
}
