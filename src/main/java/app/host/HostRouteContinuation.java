/*
 * Holds the resume value and a numRounds flag word for a call into SuspendFunctionR.invoke.
 */
package app.host;

import app.data.SuspendFunctionR;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HostRouteContinuation extends ContinuationImpl {
    public Object result;

    public int numRounds;

    public final SuspendFunctionR sessionDescription;

    public HostRouteContinuation(SuspendFunctionR sessionDescription, Continuation completion) {
        super(completion);
        this.sessionDescription = sessionDescription;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of numRounds after saving the resume value, then re-enters
        // sessionDescription.invoke with a null first argument and this object.
        this.numRounds |= Integer.MIN_VALUE;
        return this.sessionDescription.invoke(null, this);
    }
}
