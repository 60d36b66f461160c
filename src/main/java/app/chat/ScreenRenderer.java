/*
 * Draws CallScreens.LowBalanceWarning from the state, role and onAction captured at
 * construction, passing the first invoke argument as Composer and the stored flags with bit 0 set
 * through updateChangedFlags. Every kind (0, 1 or any other value) takes the same call, and invoke always
 * returns Unit.INSTANCE.
 */
package app.chat;

import app.call.CallUiState;
import app.core.CallRole;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable lambda that forwards to CallScreens.LowBalanceWarning. */
public final class ScreenRenderer implements Function2 {
  public final int kind;
  public final CallUiState state;
  public final CallRole role;
  public final Function0 onAction;
  public final int flags;

  public ScreenRenderer(CallUiState state, CallRole role, Function0 onAction, int flags, int kind) {
    this.kind = kind;
    this.state = state;
    this.role = role;
    this.onAction = onAction;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object i) {
    Composer it = (Composer)composer;
    ((Integer)i).intValue();
    switch (this.kind) {
        case 0: {
            // Setting bit 0 means that, for example, flags 6 is sent as 7 and flags 7 stays 7.
            CallScreens.LowBalanceWarning(this.state, this.role, this.onAction, it, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
        }
        case 1: {
            CallScreens.LowBalanceWarning(this.state, this.role, this.onAction, it, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            break;
        }
        default: {
            CallScreens.LowBalanceWarning(this.state, this.role, this.onAction, it, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        }
    }
    return Unit.INSTANCE;
  }
}
