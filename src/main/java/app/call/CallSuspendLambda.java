/*
 * Wraps a plain Function0 as a two-argument suspend lambda so it can be run inside a coroutine.
 * Each invoke builds a fresh copy for the given completion and runs the block once, synchronously.
 */
package app.call;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 block;

    public CallSuspendLambda(Function0 clickAction, Continuation completion) {
        super(2, completion);
        this.block = clickAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CallSuspendLambda(this.block, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // The scope argument is only cast; the copy does not keep it, only the completion.
        CallSuspendLambda lambda = (CallSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Runs straight through without suspending, so invoke always returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, so the block never runs after an error.
        ResultKt.throwOnFailure(obj);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
