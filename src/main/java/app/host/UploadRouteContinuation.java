/*
 * Holds the resume value and a numRounds flag word for a call into RealtimeEventDecoder.execute.
 */
package app.host;

import app.call.RealtimeEventDecoder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadRouteContinuation extends ContinuationImpl {
    public Object result;

    public int numRounds;

    public final RealtimeEventDecoder sessionDescription;

    public UploadRouteContinuation(RealtimeEventDecoder sessionDescription, Continuation completion) {
        super(completion);
        this.sessionDescription = sessionDescription;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After saving the resume value, the sign bit of numRounds is set and
        // sessionDescription.execute is re-entered with null and this object.
        this.numRounds |= Integer.MIN_VALUE;
        return this.sessionDescription.execute(null, this);
    }
}
