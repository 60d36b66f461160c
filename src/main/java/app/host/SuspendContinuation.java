/*
 * Resumption object for CallRepository.c. j stores the incoming result, sets the sign bit of label
 * through Integer.MIN_VALUE, and calls repository.c again with null and this object.
 */
package app.host;

import app.call.CallRepository;

public final class SuspendContinuation extends q5.c_2 {
    public Object result;
    public int label;
    public final CallRepository repository;

    public SuspendContinuation(final CallRepository callRepository, final o5.d_2 continuation) {
        super(continuation);
        this.repository = callRepository;
    }

    @Override
    public final Object j(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.c(null, this);
    }
}
