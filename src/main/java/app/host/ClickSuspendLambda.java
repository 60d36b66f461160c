/*
 * Wraps a click callback as a two-argument suspend block. invoke builds a fresh copy bound to the
 * given continuation and runs its body, which calls the captured callback exactly once.
 */
package app.host;

public final class ClickSuspendLambda extends q5.i_2 implements x5.e_2 {
    public final x5.a $onClick;

    public ClickSuspendLambda(final x5.a $onClick, final o5.d_2 continuation) {
        super(2, continuation);
        this.$onClick = $onClick;
    }

    @Override
    public final o5.d_2 h(final Object o, final o5.d_2 continuation) {
        return new ClickSuspendLambda(this.$onClick, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Every call to h returns a new instance, so each invocation gets its own state. The cast
        // of the first argument to I5.w_2 only checks its type.
        final ClickSuspendLambda lambda = (ClickSuspendLambda)h((I5.w_2)o, (o5.d_2)o2);
        final k5.A_2 unit = k5.A_2.a;
        lambda.j(unit);
        return unit;
    }

    @Override
    public final Object j(final Object o) {
        k5.a.e(o);
        this.$onClick.invoke();
        return k5.A_2.a;
    }
}
