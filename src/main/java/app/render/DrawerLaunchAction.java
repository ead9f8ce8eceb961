/*
 * Turns a no-argument callback into a coroutine launch. invoke starts one job on the stored scope
 * with an empty context and the default start, hands it drawerState, and returns Unit at once
 * without waiting for the job. kind picks the job class: 0 is ContentDrawerJob, 1 TodayDrawerJob,
 * 2 HomeDrawerJob, 3 AllEventsDrawerJob, and any other value DrawerToggleJob.
 */
package app.render;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;

import drawer.DrawerToggleJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pages.ContentPageCompanion;

public final class DrawerLaunchAction implements Function0 {
    /**
     * Each invoke launches a new job in this scope, so repeated calls start separate jobs rather
     * than reusing one.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final DrawerState drawerState;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // read only so that the class gets initialised
                ContentPageCompanion companion = ContentPage.Companion;
                // The job is built with a null continuation. The Job that launch returns is
                // discarded, so nothing here can cancel or await it.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContentDrawerJob(this.drawerState, null));
                return Unit.INSTANCE;
            case 1:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TodayDrawerJob(this.drawerState, null));
                return Unit.INSTANCE;
            case 2:
                // read only so that the class gets initialised
                MutableState state = HomeScreenKt.state;
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeDrawerJob(this.drawerState, null));
                return Unit.INSTANCE;
            case 3:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AllEventsDrawerJob(this.drawerState, null));
                return Unit.INSTANCE;
            default:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DrawerToggleJob(this.drawerState, null));
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameters come in the order kind, drawerState, scope, unlike the field order.
     */
    public DrawerLaunchAction(int kind, DrawerState drawerState, kotlinx.coroutines.CoroutineScope scope) {
        this.kind = kind;
        this.scope = scope;
        this.drawerState = drawerState;
    }
}
