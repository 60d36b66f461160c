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
public final class ReportScreenContent implements Function2 {
  public final String userId;
  public final String name;
  public final Function0 onBack;
  public final Function0 onDone;
  public final String source;
  public final boolean blockUser;

  public ReportScreenContent(String userId, String name, Function0 onBack, Function0 onDone, String source, boolean blockUser, int extra) {
    this.userId = userId;
    this.name = name;
    this.onBack = onBack;
    this.onDone = onDone;
    this.source = source;
    this.blockUser = blockUser;
  }

  @Override
  public final Object invoke(Object composer, Object extra) {
    Composer it = (Composer)composer;
    ((Integer)extra).getClass();
    int i = RecomposeScopeImplKt.updateChangedFlags(7);
    SupportScreens.ReportScreen(this.userId, this.name, this.onBack, this.onDone, this.source, this.blockUser, it, i, 0);
    return Unit.INSTANCE;
  }
}
