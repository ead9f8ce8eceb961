/*
 * Coroutine body that stores one background as a favourite through the market view model's
 * settings repository, then shows a fixed toast. BgActionRunner wraps it in a
 * BackgroundActionTask. create rebuilds it with the same view model and background for each new
 * continuation. invokeSuspend does the work in one pass without suspending.
 */
package app.counter.ui;

import com.mimetra.app.counter.data.model.Background;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.counter.ui3.PageViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AddToFavoriteAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Background background;
    public final BgMarket viewModel;

    public AddToFavoriteAction(BgMarket bgMarket, Background background, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bgMarket;
        this.background = background;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddToFavoriteAction(this.viewModel, this.background, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddToFavoriteAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the failure carried by the resume value, if there is one, so nothing is added
        // when the coroutine starts in a failed state.
        ResultKt.throwOnFailure(obj);
        BgMarket bgMarket = this.viewModel;
        bgMarket.settingsRepo.addFavorite(this.background);
        // The message is shown only after the favourite has been written. If addFavorite throws,
        // no toast appears.
        PageViewModel.showToast(bgMarket, "已添加到收藏");
        return Unit.INSTANCE;
    }
}
