/*
 * Holds the paused state of WidgetRefresher.refreshAll. On resume it keeps the incoming value in
 * result, marks label with Integer.MIN_VALUE and calls refreshAll again with this object.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshAllContinuation extends ContinuationImpl {
    public int label;
    public final WidgetRefresher owner;
    public Object result;

    public RefreshAllContinuation(WidgetRefresher widgetRefresher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = widgetRefresher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshAll(this);
    }
}
