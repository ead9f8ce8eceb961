/*
 * Zero-argument click handler for one background on the market screen. When invoked it starts a
 * coroutine in the view model's scope. That coroutine is a BackgroundActionTask wrapping a block
 * that either selects the background (SelectBackgroundAction) or adds it to favourites
 * (AddToFavoriteAction). It returns Unit right away, without waiting for the coroutine.
 */
package app.counter.ui;

import androidx.lifecycle.ViewModelKt;

import com.mimetra.app.counter.data.model.Background;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BgActionRunner implements Function0 {
    public final int kind;
    public final BgMarket viewModel;
    public final Background background;

    /**
     * Kind 0 picks the select action; any other value picks the add-to-favourites action.
     */
    public BgActionRunner(BgMarket bgMarket, Background background, int i) {
        this.kind = i;
        this.viewModel = bgMarket;
        this.background = background;
    }

    @Override
    public final Object invoke() {
        // Both actions run through the same wrapper task, only the wrapped block differs.
        switch (this.kind) {
            case 0:
                BgMarket bgVm = this.viewModel;
                Background item = this.background;
                SelectBackgroundAction block = new SelectBackgroundAction(bgVm, item, null);
                // Launching in viewModelScope ties the work to the view model's lifetime, so it is
                // cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(bgVm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundActionTask(bgVm, item, block, null));
                return Unit.INSTANCE;
            default:
                BgMarket bgVm2 = this.viewModel;
                Background item2 = this.background;
                AddToFavoriteAction block2 = new AddToFavoriteAction(bgVm2, item2, null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(bgVm2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundActionTask(bgVm2, item2, block2, null));
                return Unit.INSTANCE;
        }
    }
}
