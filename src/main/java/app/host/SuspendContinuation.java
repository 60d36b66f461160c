/*
 * Resumption object for RealtimeEventDecoder.execute. invokeSuspend stores the incoming result, sets the sign bit of label
 * through Integer.MIN_VALUE, and calls repository.execute again with null and this object.
 */
package app.host;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.call.RealtimeEventDecoder;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RealtimeEventDecoder repository;

    public SuspendContinuation(final RealtimeEventDecoder callRepository, final Continuation continuation) {
        super(continuation);
        this.repository = callRepository;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.execute(null, this);
    }
}
