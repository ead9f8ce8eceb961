/*
 * Supplies per-index item content for a lazy list built with itemsIndexed: kind 0 renders
 * categories through a CategoryBgViewModel host, and any other kind renders events through a
 * ChooseEvent host. For each index it works out which parameters changed and skips to the group
 * end when shouldExecute says no. Otherwise it draws the item with a remembered reference to the
 * host's choose method, followed by a divider on every row but the last. The host field must be
 * the subtype that the kind casts it to.
 */
package app.counter.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import I2.SpaceDividerKt;

import com.mimetra.app.counter.data.model.Category;
import com.mimetra.app.counter.data.model.Event;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

import app.counter.ui3.PageViewModel;

public final class LazyItemContent2 implements Function4 {
    public final int kind;
    /**
     * Source of the item drawn at each index; an index outside its range throws from get.
     */
    public final List items;
    public final PageViewModel host;

    public LazyItemContent2(List list, PageViewModel pageViewModel, int kind) {
        this.kind = kind;
        this.items = list;
        this.host = pageViewModel;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                CategoryBgViewModel categoryBgViewModel = (CategoryBgViewModel) this.host;
                // Bits 1 to 2 describe the scope argument and bits 4 to 5 the index. When the
                // caller left them at 0, the composer is asked, adding 4 or 32 when the value
                // changed and 2 or 16 when it did not.
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(lazyItemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Example: changed 0 with an unchanged scope and a new index gives dirty 34, and
                // 34 & 147 is 2, not 146, so the body runs; it is skipped only when those masked
                // bits come out exactly 146.
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                    }
                    Category category = (Category) this.items.get(index);
                    composer.startReplaceGroup(-1243000059);
                    // The reference is rebuilt only on first composition, when the slot holds the
                    // empty marker, or when the host instance changes, so CategoryItem gets the
                    // same object across recompositions.
                    boolean changedInstance = composer.changedInstance(categoryBgViewModel);
                    Object remembered = composer.rememberedValue();
                    if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                        remembered = new FieldEditLambda(2, (CategoryBgViewModel) this.host, CategoryBgViewModel.class, "chooseCategory", "chooseCategory(Ljava/lang/String;Z)V", 0, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    categoryBgViewModel.CategoryItem(category, (Function2) ((KFunction) remembered), composer, 0);
                    // The count comes from the host's repository list, not from items; with three
                    // categories, indexes 0 and 1 get a divider and index 2 does not.
                    if (index < categoryBgViewModel.categoryRepo.categories.size() - 1) {
                        composer.startReplaceGroup(-1979755210);
                        SpaceDividerKt.spaceDivider(null, 0, composer, 1);
                    } else {
                        composer.startReplaceGroup(-1245721798);
                    }
                    // Both branches opened a group, so this call closes the branch group and the
                    // next one closes the group opened before the item.
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                ChooseEvent chooseEvent = (ChooseEvent) this.host;
                int dirty2 = changed2;
                if ((changed2 & 6) == 0) {
                    dirty2 |= composer2.changed(lazyItemScope2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    dirty2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (composer2.shouldExecute((dirty2 & 147) != 146, dirty2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2039820996, dirty2, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                    }
                    // Same steps as kind 0, but with events, ChooseEvent.chooseEvent, and the
                    // host's events list for the divider test.
                    Event event = (Event) this.items.get(index2);
                    composer2.startReplaceGroup(-298164239);
                    boolean changedInstance2 = composer2.changedInstance(chooseEvent);
                    Object remembered2 = composer2.rememberedValue();
                    if (changedInstance2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new FieldEditLambda(2, (ChooseEvent) this.host, ChooseEvent.class, "chooseEvent", "chooseEvent(Ljava/lang/String;Z)V", 0, 2);
                        composer2.updateRememberedValue(remembered2);
                    }
                    chooseEvent.eventListItem(event, (Function2) ((KFunction) remembered2), composer2, 0);
                    if (index2 < chooseEvent.events.size() - 1) {
                        composer2.startReplaceGroup(-702351328);
                        SpaceDividerKt.spaceDivider(null, 0, composer2, 1);
                    } else {
                        composer2.startReplaceGroup(-303579568);
                    }
                    composer2.endReplaceGroup();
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
