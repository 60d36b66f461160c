/*
 * Draws CallScreens.LowBalanceWarning from the state, options and onAction captured at
 * construction, passing the first invoke argument as D0.p_2 and the stored flags with bit 0 set
 * through D0.d_2.Y. Every kind (0, 1 or any other value) takes the same call, and invoke always
 * returns k5.A_2.a.
 */
package app.chat;

import app.call.CallUiState;
import roles.CallRole;

/** Composable lambda that forwards to CallScreens.LowBalanceWarning. */
public final class ScreenRenderer implements x5.e_2 {
  public final int kind;
  public final CallUiState state;
  public final CallRole options;
  public final x5.a onAction;
  public final int flags;

  public ScreenRenderer(CallUiState state, CallRole options, x5.a onAction, int flags, int kind) {
    this.kind = kind;
    this.state = state;
    this.options = options;
    this.onAction = onAction;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object i) {
    D0.p_2 it = (D0.p_2)composer;
    ((Integer)i).intValue();
    switch (this.kind) {
        case 0: {
            // Setting bit 0 means that, for example, flags 6 is sent as 7 and flags 7 stays 7.
            CallScreens.LowBalanceWarning(this.state, this.options, this.onAction, it, D0.d_2.Y(this.flags | 1));
            break;
        }
        case 1: {
            CallScreens.LowBalanceWarning(this.state, this.options, this.onAction, it, D0.d_2.Y(this.flags | 1));
            break;
        }
        default: {
            CallScreens.LowBalanceWarning(this.state, this.options, this.onAction, it, D0.d_2.Y(this.flags | 1));
        }
    }
    return k5.A_2.a;
  }
}
