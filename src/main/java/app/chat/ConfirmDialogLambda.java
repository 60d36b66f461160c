/*
 * Passes the six values captured at construction, unchanged and in the same order, to
 * SupportScreens.ReportScreen along with the Composer argument and updateChangedFlags(7). The constructor's
 * trailing int is dropped, and the second invoke argument is only cast to Integer, so it never
 * changes what is drawn.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable lambda that forwards to SupportScreens.ReportScreen.
public final class ConfirmDialogLambda implements Function2 {
  public final String title;
  public final String body;
  public final Function0 onConfirm;
  public final Function0 onDismiss;
  public final String tag;
  public final boolean dismissable;

  public ConfirmDialogLambda(String title, String body, Function0 onConfirm, Function0 onDismiss, String tag, boolean dismissable, int extra) {
    this.title = title;
    this.body = body;
    this.onConfirm = onConfirm;
    this.onDismiss = onDismiss;
    this.tag = tag;
    this.dismissable = dismissable;
  }

  @Override
  public final Object invoke(Object composer, Object extra) {
    Composer it = (Composer)composer;
    ((Integer)extra).getClass();
    int i = RecomposeScopeImplKt.updateChangedFlags(7);
    SupportScreens.ReportScreen(this.title, this.body, this.onConfirm, this.onDismiss, this.tag, this.dismissable, it, i, 0);
    return Unit.INSTANCE;
  }
}
