/*
 * Item-content lambda for a lazy grid of backgrounds. The grid calls it with the item scope, the
 * item index, the composer and a changed-flags int. It looks up the background at that index and
 * renders it with the view's BgItem. The kind chosen at construction decides only which boolean
 * BgItem gets and which replace-group key is used.
 */
package app.counter.ui;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.mimetra.app.counter.data.model.Background;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

public final class BackgroundGridItem implements Function4 {
    /**
     * 0 renders items with BgItem(false, …); any other value renders them with BgItem(true, …).
     */
    public final int kind;
    /**
     * Indexed by the grid's item index. An index at or beyond the list size throws from get.
     */
    public final List backgrounds;
    public final MineBgView view;

    public BackgroundGridItem(List list, MineBgView mineBgView, int i) {
        this.kind = i;
        this.backgrounds = list;
        this.view = mineBgView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                LazyGridItemScope items = (LazyGridItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int i2;
                // Fills in the two bits for the scope argument only when the caller left them
                // unset: 4 if the composer reports the scope changed, otherwise 2.
                if ((changed & 6) == 0) {
                    if (composer.changed(items)) {
                        i2 = 4;
                    } else {
                        i2 = 2;
                    }
                    changed |= i2;
                }
                // The same step for the index: 32 if it changed, 16 if not. Starting from 0 with
                // nothing changed, changed becomes 2|16 = 18.
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // 147 keeps bits 1, 2, 16 and 128. The body can be skipped only when the masked
                // value equals 146, meaning bits 2, 16 and 128 are set and bit 1 is clear. With
                // changed = 18, 18 & 147 = 18, which is not 146, so the body runs.
                if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, changed, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    Background background = (Background) this.backgrounds.get(index);
                    // The replace group wraps the BgItem call. Each branch uses a different key,
                    // so the composer treats the two kinds as separate groups.
                    composer.startReplaceGroup(451229134);
                    this.view.BgItem(false, background, composer, 6);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, the composer keeps the group's previous output, so the
                    // background lookup and BgItem are not run.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyGridItemScope items2 = (LazyGridItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changed2 = ((Number) obj4).intValue();
                int i;
                if ((changed2 & 6) == 0) {
                    if (composer2.changed(items2)) {
                        i = 4;
                    } else {
                        i = 2;
                    }
                    changed2 |= i;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (composer2.shouldExecute((changed2 & 147) != 146, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1117249557, changed2, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    Background background2 = (Background) this.backgrounds.get(index2);
                    composer2.startReplaceGroup(-572349786);
                    this.view.BgItem(true, background2, composer2, 6);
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
