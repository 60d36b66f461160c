/*
 * Holds the suspended state of CallManager.showIncomingCall: result keeps the resumed value,
 * label its step, and pendingCall a CallManager kept across the suspension.
 */
package app.call;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowIncomingCallContinuation extends ContinuationImpl {
    public CallManager pendingCall;
    public Object result;
    public int label;
    public final CallManager owner;

    public ShowIncomingCallContinuation(CallManager callManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = callManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so showIncomingCall reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.showIncomingCall(null, this);
    }
}
