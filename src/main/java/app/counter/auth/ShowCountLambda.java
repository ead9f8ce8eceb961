/*
 * A two-argument suspend lambda that takes a Pair and refreshes the gallery list of the owner's
 * event repository. create stores the Pair in result on a new instance. invoke runs that instance
 * at once and always returns Unit, even when invokeSuspend returns something else.
 */
package app.counter.auth;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.counter.event.GalleryUtil;
import app.render.PagerItemContent;

public final class ShowCountLambda extends SuspendLambda implements Function2 {
    public Object result;
    public final WidgetRefresher owner;

    public ShowCountLambda(WidgetRefresher dataModelAttempts, Continuation continuation) {
        super(2, continuation);
        this.owner = dataModelAttempts;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ShowCountLambda showCountLambda = new ShowCountLambda(this.owner, continuation);
        showCountLambda.result = obj;
        return showCountLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        ShowCountLambda showCountLambda = (ShowCountLambda) create((Pair) obj, (Continuation) continuation);
        showCountLambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // result must be a Pair set by create. Calling invokeSuspend on an instance built only by
        // the constructor casts null, and the pair.getFirst() call below then throws a
        // NullPointerException.
        Pair pair = (Pair) this.result;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        I0.a_2.k(obj);
        // Only the first element is read, and it must be a Number. The second element of the pair
        // is ignored.
        int intValue = ((Number) pair.getFirst()).intValue();
        // Example: Pair(3, list) produces PagerItemContent(3, 2), which is applied to
        // owner.eventRepo.events. The 2 is fixed no matter what the input is.
        GalleryUtil.updateList(this.owner.eventRepo.events, new PagerItemContent(intValue, 2));
        return Unit.INSTANCE;
    }
}
