/*
 * Repeats one of four composable calls with a composer, choosing the call by index. Index 0 calls
 * AdFreeDialog.funcItem, 1 calls PayScreen.VipItem, 2 forwards to PagerLazyLayoutItemProvider.a,
 * and any other index calls CalendarGlanceWidget.WeekRow. The untyped target and value fields are
 * cast to whatever the branch expects, so the creator must pair index with matching objects or
 * invoke throws ClassCastException.
 */
package app.account;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;

import app.widget.CalendarGlanceWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredComposable implements Function2 {
    public DeferredComposable(Object target, int arg, Object value, int changedFlags, int index) {
        this.index = index;
        this.target = target;
        this.arg = arg;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Shared holder for arg in branches 0, 1 and 3. It carries no state between calls.
        int i;
        switch (this.index) {
            case 0:
                AdFreeDialog target = (AdFreeDialog) this.target;
                String str = (String) this.value;
                ((Number) changedObject).intValue();
                // Branches 0, 1 and 3 discard the incoming changed value. As the last argument
                // they pass the stored flags with bit 0 set, after updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                i = this.arg;
                target.funcItem(str, (Composer) composerObject, i, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                PayScreen payTarget = (PayScreen) this.target;
                String itemText = (String) this.value;
                ((Number) changedObject).intValue();
                int payChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                i = this.arg;
                payTarget.VipItem(itemText, (Composer) composerObject, i, payChangedFlags);
                return Unit.INSTANCE;
            case 2:
                PagerLazyLayoutItemProvider pagerTarget = (PagerLazyLayoutItemProvider) this.target;
                Composer composer = (Composer) composerObject;
                // Unlike the other branches, this one forwards the raw changed value together with
                // the stored flags, and it returns whatever the callee returns.
                int intValue = (Integer) changedObject;
                return PagerLazyLayoutItemProvider.a(pagerTarget, this.arg, this.value, this.changedFlags, composer, intValue);
            default:
                CalendarGlanceWidget widgetTarget = (CalendarGlanceWidget) this.target;
                GlanceModifier glanceModifier = (GlanceModifier) this.value;
                ((Number) changedObject).intValue();
                int widgetChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                i = this.arg;
                widgetTarget.WeekRow(glanceModifier, (Composer) composerObject, i, widgetChangedFlags);
                return Unit.INSTANCE;
        }
    }

    public final int index;
    public final int arg;
    public final int changedFlags;
    public final Object target;
    public final Object value;
}
