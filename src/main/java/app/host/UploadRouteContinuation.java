/*
 * Holds the resume value and a label flag word for a call into RealtimeEventDecoder.execute.
 */
package app.host;

import app.call.RealtimeEventDecoder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadRouteContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final RealtimeEventDecoder repository;

    public UploadRouteContinuation(RealtimeEventDecoder repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After saving the resume value, the sign bit of label is set and
        // repository.execute is re-entered with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.execute(null, this);
    }
}
