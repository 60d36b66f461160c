/*
 * Wraps a click callback as a two-argument suspend block. invoke builds a fresh copy bound to the
 * given continuation and runs its body, which calls the captured callback exactly once.
 */
package app.host;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClickSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onClick;

    public ClickSuspendLambda(final Function0 $onClick, final Continuation continuation) {
        super(2, continuation);
        this.$onClick = $onClick;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ClickSuspendLambda(this.$onClick, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Every call to create returns a new instance, so each invocation gets its own state. The cast
        // of the first argument to CoroutineScope only checks its type.
        final ClickSuspendLambda lambda = (ClickSuspendLambda)create((CoroutineScope)o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
