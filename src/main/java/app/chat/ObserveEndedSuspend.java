/*
 * Checks a call's state once per start: invoke makes a fresh copy through h and runs j on it at
 * once with k5.A_2.a. j reads the current CallUiState from callState and, only when its status is
 * ENDED or IDLE, passes its callId to onIdle.
 */
package app.chat;

import call.CallStatus;
import app.call.CallUiState;

// Coroutine body that reports the call id once the call has ended or is idle.
public final class ObserveEndedSuspend extends q5.i_2 implements x5.e_2 {
  public final x5.c_2 onIdle;
  public final D0.b0_2 callState;

  public ObserveEndedSuspend(x5.c_2 onIdle, D0.b0_2 callState, o5.d_2 completion) {
    super(2, completion);
    this.onIdle = onIdle;
    this.callState = callState;
  }

  @Override
  public final o5.d_2 h(Object value, o5.d_2 completion) {
    return new ObserveEndedSuspend(this.onIdle, this.callState, completion);
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    ObserveEndedSuspend lambda = (ObserveEndedSuspend)this.h((I5.w_2)arg1, (o5.d_2)arg2);
    k5.A_2 unit = k5.A_2.a;
    lambda.j(unit);
    return unit;
  }

  @Override
  public final Object j(Object result) {
    k5.a.e(result);
    int screenFlags = CallScreens.screenFlags;
    D0.X0_2 state = this.callState;
    // Any other status returns k5.A_2.a without calling onIdle.
    if (((CallUiState)state.getValue()).status == CallStatus.ENDED || ((CallUiState)state.getValue()).status == CallStatus.IDLE) {
      String id = ((CallUiState)state.getValue()).callId;
      this.onIdle.invoke(id);
    }
    return k5.A_2.a;
  }
}
