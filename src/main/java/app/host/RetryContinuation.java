/*
 * Resumption object for service.c. j stores the incoming result, sets the sign bit of label and
 * re-enters service.c with this object.
 */
package app.host;

public final class RetryContinuation extends q5.c_2 {
    public Object result;
    public int label;
    public final R2.n_2 service;

    public RetryContinuation(final R2.n_2 $model, final o5.d_2 continuation) {
        super(continuation);
        this.service = $model;
    }

    @Override
    public final Object j(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.c(null, this);
    }
}
