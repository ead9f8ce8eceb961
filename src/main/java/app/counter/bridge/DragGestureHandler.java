/*
 * Starts drag detection for one category row when Compose runs this pointer input handler. The
 * drag state, the category, the end callback, a job-holding state and a coroutine scope are
 * captured at construction and handed on to the lambdas that detectDragGestures calls as the
 * gesture progresses. Those lambdas share these objects, so changes made while dragging are
 * visible to the reset that follows.
 */
package app.counter.bridge;

import app.counter.ui.MultiLambda;
import app.counter.widgets.LazyDragState;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.mimetra.app.counter.data.model.Category;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final Category category;
    public final LazyDragState dragState;
    /**
     * The same instance is given to the drag lambda and to both reset actions, so a value stored
     * while dragging is the one the reset later reads.
     */
    public final MutableState dragOffset;
    public final Function0 onDragEnd;
    /**
     * Passed only to the drag lambda; the start and reset callbacks do not receive it.
     */
    public final CoroutineScope scope;

    public DragGestureHandler(LazyDragState dragState, Category category, Function0 onDragEnd, MutableState dragOffset, CoroutineScope scope) {
        this.dragState = dragState;
        this.category = category;
        this.onDragEnd = onDragEnd;
        this.dragOffset = dragOffset;
        this.scope = scope;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        // The argument order is start, end, cancel, drag. End and cancel both reset through
        // ResetDragAction. The state passed as dragOffset is read there as a Job, so it must
        // hold one or null.
        Object detectDragGestures = DragGestureDetectorKt.detectDragGestures(pointerScope, (Function1) new MultiLambda(4, this.dragState, this.category), new ResetDragAction(this.dragState, this.onDragEnd, this.dragOffset, 0), new ResetDragAction(this.dragState, this.onDragEnd, this.dragOffset, 1), (Function2) new ContentLambda3(this.dragState, pointerScope, this.dragOffset, this.scope, 0), continuation);
        // While detection is still waiting on pointer events the call returns COROUTINE_SUSPENDED,
        // and that marker must be returned as is so the coroutine can resume later; any other
        // result means detection finished, and Unit is returned.
        return detectDragGestures == CoroutineSingletons.COROUTINE_SUSPENDED ? detectDragGestures : Unit.INSTANCE;
    }
}
