/*
 * Tracks the paused state of WidgetRefresher.initialize. The int fields count and index can keep
 * loop progress between pauses. invokeSuspend records the incoming value, flags label and calls
 * initialize with this object.
 */
package app.counter.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitializeContinuation extends ContinuationImpl {
    public int count;
    public int index;
    public int label;
    public final WidgetRefresher owner;
    public Object result;

    public InitializeContinuation(WidgetRefresher widgetRefresher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = widgetRefresher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initialize(null, this);
    }
}
