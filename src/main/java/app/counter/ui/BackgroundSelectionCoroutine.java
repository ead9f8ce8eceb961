package app.counter.ui;

import androidx.lifecycle.ViewModelKt;

import com.mimetra.app.counter.data.model.Background;

import I0.a_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import z3.F_2;

/**
 * Suspend block with no suspension point of its own, so it finishes in one step. It hands a
 * DownloadFlowJob to F_2.v on the view model's scope, not on the scope this block was started in.
 */
public final class BackgroundSelectionCoroutine extends SuspendLambda implements Function2 {
    public final BgPreview $vm;
    public final Background $bg;

    public BackgroundSelectionCoroutine(BgPreview bgPreview, Background background, Continuation continuation) {
        super(2, continuation);
        this.$vm = bgPreview;
        this.$bg = background;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every start gets a new instance carrying the same $vm and $bg.
        return new BackgroundSelectionCoroutine(this.$vm, this.$bg, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((BackgroundSelectionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a_2.k(result);
        // Tying the job to viewModelScope means it outlives the caller's scope and is cancelled
        // when $vm is cleared.
        F_2.v(ViewModelKt.getViewModelScope(this.$vm), null, null, new DownloadFlowJob(this.$vm, this.$bg, null), 3);
        return Unit.INSTANCE;
    }
}
