/*
 * Checks a call's state once per start: invoke makes a fresh copy through create and runs
 * invokeSuspend on it at once with Unit. invokeSuspend reads the current CallUiState from callState
 * and, only when its phase is ENDED or IDLE, passes its callId to onIdle.
 */
package app.chat;

import app.call.CallPhase;
import app.call.CallUiState;

// Coroutine body that reports the call id once the call has ended or is idle.
public final class ObserveEndedSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final kotlin.jvm.functions.Function1 onIdle;
  public final androidx.compose.runtime.State callState;

  public ObserveEndedSuspend(kotlin.jvm.functions.Function1 onIdle, androidx.compose.runtime.State callState, kotlin.coroutines.Continuation completion) {
    super(2, completion);
    this.onIdle = onIdle;
    this.callState = callState;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
    return new ObserveEndedSuspend(this.onIdle, this.callState, completion);
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    ObserveEndedSuspend lambda = (ObserveEndedSuspend)this.create((kotlinx.coroutines.CoroutineScope)arg1, (kotlin.coroutines.Continuation)arg2);
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    lambda.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
    androidx.compose.runtime.State state = this.callState;
    // Any other status returns kotlin.Unit.INSTANCE without calling onIdle.
    if (((CallUiState)state.getValue()).phase == CallPhase.ENDED || ((CallUiState)state.getValue()).phase == CallPhase.IDLE) {
      String id = ((CallUiState)state.getValue()).callId;
      this.onIdle.invoke(id);
    }
    return kotlin.Unit.INSTANCE;
  }
}
