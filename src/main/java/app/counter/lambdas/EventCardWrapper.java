/*
 * Re-runs an event card composable with the event, expansion flag, index and click callback
 * captured at construction, and classId picks one of two widget item layouts. Compose calls invoke
 * with a Composer and an int whose value is unboxed and ignored.
 */
package app.counter.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mimetra.app.counter.data.model.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EventCardWrapper implements Function2 {
    public final int classId;
    public final Event event;
    public final int changed;
    public final boolean expanded;
    public final int index;
    public final Function0 onClick;

    public EventCardWrapper(Event event, boolean expanded, int index, Function0 onClick, int changed, int classId) {
        this.classId = classId;
        this.event = event;
        this.expanded = expanded;
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Setting bit 0 of the saved changed mask tells Compose to force recomposition of the
        // restarted item, whatever int was passed in.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // classId 0 draws Item4x3; any other value, for example 1, draws Item2x2.
        if (this.classId != 0) {
            WidgetItemsKt.Item2x2(this.event, this.expanded, this.index, this.onClick, composer, changedFlags);
        } else {
            WidgetItemsKt.Item4x3(this.event, this.expanded, this.index, this.onClick, composer, changedFlags);
        }
        return Unit.INSTANCE;
    }
}
