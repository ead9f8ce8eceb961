/*
 * Coroutine block for choosing a background on the market screen. BgActionRunner wraps it in a
 * BackgroundActionTask. When run, it does not select the background itself. It launches a separate
 * BackgroundSelector coroutine in the view model's scope and finishes right away.
 */
package app.counter.ui;

import androidx.lifecycle.ViewModelKt;

import com.mimetra.app.counter.data.model.Background;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class SelectBackgroundAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Background background;
    public final BgMarket viewModel;

    public SelectBackgroundAction(BgMarket bgMarket, Background background, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bgMarket;
        this.background = background;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectBackgroundAction(this.viewModel, this.background, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectBackgroundAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything is launched.
        ResultKt.throwOnFailure(obj);
        BgMarket bgMarket = this.viewModel;
        // The launch returns without waiting, so this block and its wrapping task can finish
        // before BackgroundSelector has done its work. The selector also runs as its own job in
        // viewModelScope, not as a child of this coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(bgMarket), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundSelector(bgMarket, this.background, null));
        return Unit.INSTANCE;
    }
}
