package app.render;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;

import drawer.DrawerToggleJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pages.ContentPageCompanion;

/**
 * Click action that starts one drawer job on scope. kind picks the job, and any kind above 3 falls
 * to DrawerToggleJob.
 */
public final class DrawerLaunchAction implements Function0 {
    public final z3.D_2 scope;
    public final DrawerState drawerState;
    public final int kind;

    @Override
    public final Object invoke() {
        // Each call builds a fresh job object holding drawerState, so repeated calls each launch
        // their own.
        switch (this.kind) {
            case 0:
                // read only so that the class gets initialised
                ContentPageCompanion companion = ContentPage.Companion;
                z3.F_2.v(this.scope, null, null, new ContentDrawerJob(this.drawerState, null), 3);
                return Unit.INSTANCE;
            case 1:
                z3.F_2.v(this.scope, null, null, new TodayDrawerJob(this.drawerState, null), 3);
                return Unit.INSTANCE;
            case 2:
                // read only so that the class gets initialised
                MutableState state = HomeScreenKt.state;
                z3.F_2.v(this.scope, null, null, new HomeDrawerJob(this.drawerState, null), 3);
                return Unit.INSTANCE;
            case 3:
                z3.F_2.v(this.scope, null, null, new AllEventsDrawerJob(this.drawerState, null), 3);
                return Unit.INSTANCE;
            default:
                z3.F_2.v(this.scope, null, null, new DrawerToggleJob(this.drawerState, null), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * kind comes first and scope last, the reverse of the field order.
     */
    public DrawerLaunchAction(int kind, DrawerState drawerState, z3.D_2 scope) {
        this.kind = kind;
        this.scope = scope;
        this.drawerState = drawerState;
    }
}
