package app.counter.ui;

import androidx.lifecycle.ViewModelKt;

import com.mimetra.app.counter.data.model.Background;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Suspend block with no suspension point of its own, so it finishes in one step. It hands a
 * DownloadFlowJob to launch on the view model's scope, not on the scope this block was started in.
 */
public final class BackgroundSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure(result);
        // Tying the job to viewModelScope means it outlives the caller's scope and is cancelled
        // when $vm is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.$vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadFlowJob(this.$vm, this.$bg, null));
        return Unit.INSTANCE;
    }
}
