/*
 * Draws one of two switch rows for NotificationPrefs, taking the composer and an int as its two
 * arguments. caseIndex 0 reads prefs.primaryEnabled, and any other value reads
 * prefs.secondaryEnabled. Each branch keeps one NotificationToggle callback across calls through
 * composer.rememberedValue/updateRememberedValue. It rebuilds that callback only when prefs, viewModel or snackState changed, or nothing
 * is stored yet. The callback is then passed with the enabled flag to AppComponents.SwitchSetting.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import app.screens.AppComponents;
import app.screens.BlockViewModel;
import app.screens.SnackState;
import com.valvofen.core.api.NotificationPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationToggleContent implements Function2 {
    /**
     * A value of 0 builds NotificationToggle with index 0. Every other value takes the default
     * branch, which builds it with index 1.
     */
    public final int caseIndex;
    public final NotificationPrefs prefs;
    public final BlockViewModel viewModel;
    public final SnackState snackState;

    public NotificationToggleContent(NotificationPrefs notificationPrefs, BlockViewModel blockViewModel, SnackState snackState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.prefs = notificationPrefs;
        this.viewModel = blockViewModel;
        this.snackState = snackState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                // If the low two bits of the int argument equal 2 and composer.getSkipping() is true, the
                // branch only calls composer.skipToGroupEnd() and draws nothing. For example, an int of 6 has
                // low bits 2, so it skips when getSkipping() holds.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean enabled = this.prefs.primaryEnabled;
                    // Paired with composer.endReplaceGroup() after the lookup, so the two calls must stay
                    // together. Each branch passes its own constant.
                    composer.startReplaceGroup(-878113555);
                    NotificationPrefs notificationPrefs = this.prefs;
                    // Uses the non-short-circuit |, so changed and both changedInstance calls always run, even when an
                    // earlier one already returned true.
                    boolean changed = composer.changed(notificationPrefs) | composer.changedInstance(this.viewModel) | composer.changedInstance(this.snackState);
                    BlockViewModel blockViewModel = this.viewModel;
                    SnackState snackState = this.snackState;
                    Object rememberedValue = composer.rememberedValue();
                    // The stored toggle is reused unless an input changed or rememberedValue returned the Empty
                    // marker. In that case a new one is built and saved with updateRememberedValue, so unchanged
                    // inputs keep the same callback object.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NotificationToggle(notificationPrefs, blockViewModel, snackState, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 onToggle = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    // The enabled flag was read before the lookup. The false, 0 and 4 arguments
                    // are fixed.
                    AppComponents.SwitchSetting(enabled, onToggle, false, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean enabled = this.prefs.secondaryEnabled;
                    composer.startReplaceGroup(-878107397);
                    NotificationPrefs notificationPrefs = this.prefs;
                    boolean changed = composer.changed(notificationPrefs) | composer.changedInstance(this.viewModel) | composer.changedInstance(this.snackState);
                    BlockViewModel blockViewModel = this.viewModel;
                    SnackState snackState = this.snackState;
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NotificationToggle(notificationPrefs, blockViewModel, snackState, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 onToggle = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    AppComponents.SwitchSetting(enabled, onToggle, false, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
