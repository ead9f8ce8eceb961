/*
 * Coroutine body that adds one background to the favourites through the preview screen's settings
 * repository, then shows a fixed toast. create builds a fresh instance with the same preview and
 * background bound to a new continuation. invoke chains create and invokeSuspend. invokeSuspend
 * finishes in a single step and never returns the suspended marker.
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

public final class AddFavoriteAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Background background;
    public final BgPreview preview;

    public AddFavoriteAction(BgPreview bgPreview, Background background, Continuation continuation) {
        super(2, continuation);
        this.preview = bgPreview;
        this.background = background;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddFavoriteAction(this.preview, this.background, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddFavoriteAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any side effect, so a failed start never
        // stores a favourite or shows the toast.
        ResultKt.throwOnFailure(obj);
        BgPreview bgPreview = this.preview;
        bgPreview.settingsRepo.addFavorite(this.background);
        // The toast comes after addFavorite, so it appears only if the repository call returned
        // without throwing.
        PageViewModel.showToast(bgPreview, "已添加到收藏");
        return Unit.INSTANCE;
    }
}
