/*
 * Keeps the suspended state of GalleryUtil.findAllSuspend. query and allResults carry that
 * function's query and list across suspensions, result holds the resume value and label the resume
 * point.
 */
package app.counter.event;

import com.parse.ParseQuery;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAllContinuation extends ContinuationImpl {
    public ParseQuery query;
    public List allResults;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return GalleryUtil.findAllSuspend(null, this);
    }

    public FetchAllContinuation(Continuation continuation) {
        super(continuation);
    }
}
