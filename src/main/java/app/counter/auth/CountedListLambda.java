/*
 * A three-argument suspend lambda that pairs an int with a list. invoke builds a fresh instance,
 * copies the arguments into its fields and runs it at once, so the result is returned directly
 * instead of the lambda pausing.
 */
package app.counter.auth;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CountedListLambda extends SuspendLambda implements Function3 {
    public int count;
    public List list;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object count, Object list, Object continuation) {
        // The first argument must be a Number. intValue truncates it, so passing 5L or 5.9 both
        // give 5.
        int intValue = ((Number) count).intValue();
        CountedListLambda countedListLambda = new CountedListLambda(3, (Continuation) continuation);
        countedListLambda.count = intValue;
        countedListLambda.list = (List) list;
        return countedListLambda.invokeSuspend(Unit.INSTANCE);
    }

    public CountedListLambda(int arg, Continuation continuation) {
        super(arg, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int count = this.count;
        List list = this.list;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        I0.a_2.k(obj);
        // Returns the stored values unchanged. For example, invoke(5, [a, b], cont) yields Pair(5,
        // [a, b]).
        return new Pair(new Integer(count), list);
    }
}
