/*
 * Starts a pager scroll without blocking: each call launches a coroutine on the stored scope that
 * moves the stored PagerState, with kind choosing which scroll coroutine class is used. invoke
 * returns as soon as the job is scheduled, before the pager has moved. The launched job is a child
 * of the scope, so cancelling that scope also cancels a scroll still in progress.
 */
package app.counter.ui;

import androidx.compose.foundation.pager.PagerState;

import I2.ScrollToFirstPage2;
import I2.ScrollToFirstPage3;
import I2.ScrollToSecondPage2;
import I2.ScrollToSecondPage3;
import I2.ScrollToThirdPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PagerScrollLauncher implements Function0 {
    /**
     * Kinds 0 to 9 each map to one coroutine class; 10 and any other value use the default case.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final PagerState pagerState;

    /**
     * The argument order is kind, pager state, scope, which differs from the order the fields are
     * stored in.
     */
    public PagerScrollLauncher(int kind, PagerState pagerState, CoroutineScope coroutineScope) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call builds a new coroutine object, so repeated taps never share one. The return
        // value is always Unit.
        switch (this.kind) {
            case 0:
                // Scope and pager are read from the fields at each call, so every launch targets
                // the objects fixed at construction.
                CoroutineScope coroutineScope = this.scope;
                PagerState pagerState = this.pagerState;
                // Kinds differ only in the coroutine class passed here. The scope is the same for
                // every kind, so adding a kind needs only a new case with its class.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerScrollToStart(pagerState, null));
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope2 = this.scope;
                PagerState pagerState2 = this.pagerState;
                // Kinds 0, 1 and 6 to 10 build their coroutine with a null second argument, while
                // kinds 2 to 5 pass the pager state alone.
                BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerNextPageCoroutine(pagerState2, null));
                return Unit.INSTANCE;
            case 2:
                CoroutineScope coroutineScope3 = this.scope;
                PagerState pagerState3 = this.pagerState;
                // Two quick calls launch two separate jobs on the same PagerState; nothing here
                // waits for or cancels the earlier one.
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerScrollToFirstPage(pagerState3));
                return Unit.INSTANCE;
            case 3:
                CoroutineScope coroutineScope4 = this.scope;
                PagerState pagerState4 = this.pagerState;
                BuildersKt.launch(coroutineScope4, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerScrollToSecondPage(pagerState4));
                return Unit.INSTANCE;
            case 4:
                CoroutineScope coroutineScope5 = this.scope;
                PagerState pagerState5 = this.pagerState;
                BuildersKt.launch(coroutineScope5, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToFirstPage(pagerState5));
                return Unit.INSTANCE;
            case 5:
                CoroutineScope coroutineScope6 = this.scope;
                PagerState pagerState6 = this.pagerState;
                BuildersKt.launch(coroutineScope6, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToSecondPage(pagerState6));
                return Unit.INSTANCE;
            case 6:
                CoroutineScope coroutineScope7 = this.scope;
                PagerState pagerState7 = this.pagerState;
                // Kinds 6 to 10 use coroutine classes from the I2 package rather than from this
                // one.
                BuildersKt.launch(coroutineScope7, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToFirstPage2(pagerState7, null));
                return Unit.INSTANCE;
            case 7:
                CoroutineScope coroutineScope8 = this.scope;
                PagerState pagerState8 = this.pagerState;
                BuildersKt.launch(coroutineScope8, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToSecondPage2(pagerState8, null));
                return Unit.INSTANCE;
            case 8:
                CoroutineScope coroutineScope9 = this.scope;
                PagerState pagerState9 = this.pagerState;
                BuildersKt.launch(coroutineScope9, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToThirdPage(pagerState9, null));
                return Unit.INSTANCE;
            case 9:
                CoroutineScope coroutineScope10 = this.scope;
                PagerState pagerState10 = this.pagerState;
                BuildersKt.launch(coroutineScope10, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToSecondPage3(pagerState10, null));
                return Unit.INSTANCE;
            // Reached by kind 10 and by any value outside 0 to 9, all of which scroll with
            // ScrollToFirstPage3.
            default:
                CoroutineScope coroutineScope11 = this.scope;
                PagerState pagerState11 = this.pagerState;
                BuildersKt.launch(coroutineScope11, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToFirstPage3(pagerState11, null));
                return Unit.INSTANCE;
        }
    }
}
