package app.counter.widgets;

import kotlin.jvm.functions.Function1;

/**
 * Suspend block whose body never suspends and always returns false.
 */
public final class FalseSuspendLambdaAlt extends g3.i_2 implements Function1 {
    public FalseSuspendLambdaAlt(int arity, e3.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final e3.c_2 create(e3.c_2 completion) {
        return new FalseSuspendLambdaAlt(1, completion);
    }

    /**
     * Runs a fresh copy built around p1 and discards its result; the answer is false regardless.
     */
    @Override
    public final Object invoke(Object p1) {
        ((FalseSuspendLambdaAlt) create((e3.c_2) p1)).invokeSuspend(a3.z.a);
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f3.a_2 suspended = f3.a_2.COROUTINE_SUSPENDED;
        I0.a_2.k(result);
        return Boolean.FALSE;
    }
}
