/*
 * Performs one of three no-argument actions chosen by kind, reading its four Object slots as
 * whatever types that action needs. Kind 0 clears a dialog flag and launches a delete of the
 * background on the pager's current page. Kind 1 passes its slots to BasicTooltipKt.a and returns
 * that result. Any other kind stores a callback on an ad holder and shows the ad only while the
 * activity is alive. Each branch casts the slots, so wrong types throw ClassCastException at
 * invoke time.
 */
package app.counter.ui;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import B2.CallbackAction;

import com.mimetra.app.counter.data.model.Background;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import ads.AdHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object viewModel;
    public final Object pagerState;
    public final Object dialogState;
    public final Object backgrounds;

    public ActionDispatcher(Object viewModel, Object pagerState, Object dialogState, Object backgrounds, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.pagerState = pagerState;
        this.dialogState = dialogState;
        this.backgrounds = backgrounds;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BgEdit bgEdit = (BgEdit) this.viewModel;
                PagerState pagerState = (PagerState) this.pagerState;
                MutableState mutableState = (MutableState) this.dialogState;
                State state = (State) this.backgrounds;
                // The flag is cleared before the lookup below, so it stays false even if get
                // throws for a page past the end of the list.
                mutableState.setValue(Boolean.FALSE);
                // The background is read now, at the current page index (page 2 gives element 2),
                // so later swipes do not change what the launched job deletes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(bgEdit), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteBackgroundAction(bgEdit, (Background) ((List) state.getValue()).get(pagerState.getCurrentPage()), null));
                return Unit.INSTANCE;
            case 1:
                return BasicTooltipKt.a((Function0) this.viewModel, (TooltipState) this.pagerState, (CoroutineScope) this.backgrounds, (MutableState) this.dialogState);
            default:
                AdHolder adHolder = (AdHolder) this.viewModel;
                CallbackAction callbackAction = (CallbackAction) this.pagerState;
                Activity activity = (Activity) this.dialogState;
                ViewGroup viewGroup = (ViewGroup) this.backgrounds;
                adHolder.callback = callbackAction;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    adHolder.ad.show(activity, viewGroup);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 1 and stores the scope in backgrounds and the state in dialogState, which is
     * where that branch reads them.
     */
    public ActionDispatcher(Function0 onShow, TooltipState tooltipState, CoroutineScope scope, MutableState state) {
        this.kind = 1;
        this.viewModel = onShow;
        this.pagerState = tooltipState;
        this.backgrounds = scope;
        this.dialogState = state;
    }
}
