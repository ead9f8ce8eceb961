/*
 * A capture-free suspend lambda matching FalseSuspendLambda: invoking it finishes immediately with
 * Boolean.FALSE.
 */
package app.counter.widgets;

import kotlin.jvm.functions.Function1;

public final class FalseSuspendLambdaAlt extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public FalseSuspendLambdaAlt(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return new FalseSuspendLambdaAlt(1, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        ((FalseSuspendLambdaAlt) create((kotlin.coroutines.Continuation) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception carried by a failed result; a successful result is never read.
        kotlin.ResultKt.throwOnFailure(result);
        return Boolean.FALSE;
    }
}
