/*
 * Coroutine body that extends the state's pending selections from the list widget repository.
 * create binds the captured state to a new continuation and invoke runs it at once with Unit; the
 * body never suspends, so one call finishes the work.
 */
package app.counter.lambdas;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.mimetra.app.counter.data.model.Event;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncEventIdsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetEvents state;

    public SyncEventIdsAction(WidgetEvents state, Continuation cont) {
        super(2, cont);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        return new SyncEventIdsAction(state, cont);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((SyncEventIdsAction) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, before the pending list is touched.
        ResultKt.throwOnFailure(result);
        SnapshotStateList pending = state.getPendingSelections();
        java.util.List<Event> source = state.getListWidgetRepo().getListItems();
        // Add the ids of all listed events to the pending selections
        java.util.ArrayList mapped = new java.util.ArrayList(source.size());
        for (int i = 0; i < source.size(); i++) {
            mapped.add(source.get(i).getId());
        }
        // Appends in one call and keeps source order; because the target is a list, ids already
        // pending are added again rather than merged.
        pending.addAll(mapped);
        return Unit.INSTANCE;
    }
}
