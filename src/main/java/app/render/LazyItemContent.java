/*
 * Per-item content for a lazy list (kind 0) or a lazy grid (any other kind) of events. For each
 * index it fills in the change bits for scope and index that the caller left unset, and runs or
 * skips the item. When it runs, it reads the Event at that index from the captured list. It wraps
 * onItemClick in a remembered CloudService tagged 0 or 1, then draws EventListItem or
 * EventGridItem with that wrapper.
 */
package app.render;

import app.counter.widgets.EventItemKt;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.mimetra.app.counter.data.model.Event;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyItemContent implements Function4 {
    public final int kind;
    public final List items;
    public final Function1 onItemClick;

    public LazyItemContent(int kind, List items, Function1 onItemClick) {
        this.kind = kind;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                LazyItemScope items = (LazyItemScope) scope;
                int event = ((Number) index).intValue();
                Composer onItemClick = (Composer) composer;
                int function1 = ((Number) changed).intValue();
                // When bits 6 are zero the caller left the scope's state unknown, so it is
                // recorded as 4 (changed) or 2 (same). Bits 48 do the same for the index, with 32
                // or 16.
                if ((function1 & 6) == 0) {
                    function1 |= onItemClick.changed(items) ? 4 : 2;
                }
                if ((function1 & 48) == 0) {
                    function1 |= onItemClick.changed(event) ? 32 : 16;
                }
                // The item is skipped only when the masked flags equal 146. That needs scope and
                // index both unchanged (2 and 16), bit 128 set by the caller, and the low bit
                // clear. With changed = 0 and nothing changed, the flags become 18, 18 & 147 = 18,
                // and the item runs.
                if (onItemClick.shouldExecute((function1 & 147) != 146, function1 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, function1, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // List.get throws IndexOutOfBoundsException for an index outside the captured
                    // list, so the list must cover every index the layout asks for.
                    Event event2 = (Event) this.items.get(event);
                    // The fixed-key replace group brackets the remembered wrapper and must be
                    // closed by endReplaceGroup before the trace ends.
                    onItemClick.startReplaceGroup(972087541);
                    boolean invalid = onItemClick.changed(this.onItemClick);
                    Object remembered = onItemClick.rememberedValue();
                    // The wrapper is rebuilt only on first composition or when onItemClick
                    // changed. Otherwise the same CloudService instance is passed to the item.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        Function1<Event, Unit> function13 = this.onItemClick;
                        remembered = new CloudService((Function1) function13, 0);
                        onItemClick.updateRememberedValue(remembered);
                    }
                    EventItemKt.EventListItem(event2, (Function1) remembered, onItemClick, 0);
                    onItemClick.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    onItemClick.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The grid branch mirrors the list branch with its own trace key, replace-group
                // key, CloudService tag 1 and EventGridItem.
                LazyGridItemScope scope2 = (LazyGridItemScope) scope;
                int index2 = ((Number) index).intValue();
                Composer composer2 = (Composer) composer;
                int changed2 = ((Number) changed).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.changed(scope2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (composer2.shouldExecute((changed2 & 147) != 146, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, changed2, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    Event event3 = (Event) this.items.get(index2);
                    composer2.startReplaceGroup(-742449802);
                    boolean invalid2 = composer2.changed(this.onItemClick);
                    Object remembered2 = composer2.rememberedValue();
                    if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
                        Function1<Event, Unit> function12 = this.onItemClick;
                        remembered2 = new CloudService((Function1) function12, 1);
                        composer2.updateRememberedValue(remembered2);
                    }
                    EventItemKt.EventGridItem(event3, (Function1) remembered2, composer2, 0);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
