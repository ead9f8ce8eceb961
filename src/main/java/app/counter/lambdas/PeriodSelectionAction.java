/*
 * Click handler for a period choice: it collapses expandedState, then stores in periodState the
 * slot that WidgetSettingContent2.resolveEventSlot returns for the captured event and the chosen
 * period. classId selects the period.
 */
package app.counter.lambdas;

import androidx.compose.runtime.MutableState;

import com.mimetra.app.counter.data.model.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PeriodSelectionAction implements Function0 {
    public final int classId;
    public final MutableState expandedState;
    public final Event event;
    public final MutableState periodState;

    public PeriodSelectionAction(WidgetSettingContent2 owner, Event event, MutableState expandedState, MutableState periodState, int classId) {
        this.classId = classId;
        this.event = event;
        this.expandedState = expandedState;
        this.periodState = periodState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 picks Day, 1 Week, 2 Month, and any other value Year; for example, classId 7 resolves
        // the Year slot. All four cases run the same two steps and differ only in the route
        // passed.
        switch (this.classId) {
            case 0:
                WidgetSettingContent2.setStateValue(this.expandedState, false);
                NavGraphRoutes slot = WidgetSettingContent2.resolveEventSlot(this.event, NavGraphRoutes.Day);
                this.periodState.setValue(slot);
                break;
            case 1:
                WidgetSettingContent2.setStateValue(this.expandedState, false);
                NavGraphRoutes slot2 = WidgetSettingContent2.resolveEventSlot(this.event, NavGraphRoutes.Week);
                this.periodState.setValue(slot2);
                break;
            case 2:
                WidgetSettingContent2.setStateValue(this.expandedState, false);
                NavGraphRoutes slot3 = WidgetSettingContent2.resolveEventSlot(this.event, NavGraphRoutes.Month);
                this.periodState.setValue(slot3);
                break;
            default:
                WidgetSettingContent2.setStateValue(this.expandedState, false);
                NavGraphRoutes slot4 = WidgetSettingContent2.resolveEventSlot(this.event, NavGraphRoutes.Year);
                this.periodState.setValue(slot4);
                break;
        }
        return Unit.INSTANCE;
    }
}
