/*
 * Handles a switch change for one field of NotificationPrefs. It builds an updated copy, applies
 * it to the BlockViewModel at once, and then calls SnackState.show with an undo action bound to
 * the prefs captured at construction and a NotificationPrefsSave bound to the new ones.
 */
package app.chat;

import com.valvofen.core.api.NotificationPrefs;
import app.screens.BlockViewModel;
import app.screens.SnackState;
import settings.RestorePreviousOnError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Toggles one notification preference and offers to undo the change. */
public final class NotificationToggle implements Function1 {
  public final int kind;
  public final NotificationPrefs prefs;
  public final BlockViewModel viewModel;
  public final SnackState snackState;

  public NotificationToggle(NotificationPrefs prefs, BlockViewModel viewModel, SnackState snackState, int kind) {
    this.kind = kind;
    this.prefs = prefs;
    this.viewModel = viewModel;
    this.snackState = snackState;
  }

  @Override
  public final Object invoke(Object enabled) {
    boolean booleanValue = (Boolean)enabled;
    switch (this.kind) {
        case 0: {
            // Kind 0 puts the new value in the first boolean argument of copyWith, and any other
            // kind puts it in the second; the trailing 14 and 7 are passed as they stand.
            NotificationPrefs updated = NotificationPrefs.copyWith(this.prefs, booleanValue, false, 14);
            this.viewModel.setSuccess(updated);
            RestorePreviousOnError undo = new RestorePreviousOnError(this.viewModel, 6, this.prefs);
            NotificationPrefsSave save = new NotificationPrefsSave(this.viewModel, updated);
            this.snackState.show(undo, save);
            return Unit.INSTANCE;
        }
    }
    NotificationPrefs updated = NotificationPrefs.copyWith(this.prefs, false, booleanValue, 7);
    this.viewModel.setSuccess(updated);
    RestorePreviousOnError undo = new RestorePreviousOnError(this.viewModel, 6, this.prefs);
    NotificationPrefsSave save = new NotificationPrefsSave(this.viewModel, updated);
    this.snackState.show(undo, save);
    return Unit.INSTANCE;
  }
}
