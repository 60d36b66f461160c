/*
 * Holds four callbacks and forwards them, in the same argument order, to
 * CallScreens.CallStateContent for kind 0 or to SupportScreens.SupportHomeScreen for kind 1 or any
 * other value. Both calls also receive the Composer argument and RecomposeScopeImplKt.updateChangedFlags(7). The two constructors
 * differ only in where the Function1 parameter sits, and that position alone fixes kind; their
 * trailing int is ignored.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.ChatCalls;
import app.compose.NavigationCallsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that forwards to a call or support screen, depending on kind.
public final class SectionLambda implements Function2 {
  public final int kind;
  public final Function0 onClick;
  public final Function0 onLongClick;
  public final Function1 onChange;
  public final Function0 onDismiss;

  public SectionLambda(Function0 onClick, Function0 onLongClick, Function1 onChange, Function0 onDismiss, int extra) {
    this.kind = 1;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.onChange = onChange;
    this.onDismiss = onDismiss;
  }

  @Override
  public final Object invoke(Object composer, Object extra) {
    switch(this.kind) {
      case 0: {
        Composer it = (Composer)composer;
        ((Integer)extra).getClass();
        ChatCalls.CallStateContent(RecomposeScopeImplKt.updateChangedFlags(7), it, this.onClick, this.onLongClick, this.onDismiss, this.onChange);
        break;
      }
      default: {
        Composer it = (Composer)composer;
        ((Integer)extra).getClass();
        NavigationCallsKt.SupportHomeScreen(RecomposeScopeImplKt.updateChangedFlags(7), it, this.onClick, this.onLongClick, this.onDismiss, this.onChange);
        break;
      }
    }
    return Unit.INSTANCE;
  }

  public SectionLambda(Function1 onChange, Function0 onClick, Function0 onLongClick, Function0 onDismiss, int extra) {
    this.kind = 0;
    this.onChange = onChange;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.onDismiss = onDismiss;
  }
}
