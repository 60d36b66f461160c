/*
 * Holds the resume value and a label flag word for a call into SuspendFunctionR.invoke.
 */
package app.host;

import app.data.SuspendFunctionR;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HostRouteContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final SuspendFunctionR function;

    public HostRouteContinuation(SuspendFunctionR function, Continuation completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label after saving the resume value, then re-enters
        // function.invoke with a null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.function.invoke(null, this);
    }
}
