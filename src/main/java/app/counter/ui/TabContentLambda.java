/*
 * Emits a row of Material tabs as a composable Function2, with kind choosing the row. Kind 0 shows
 * two fixed tabs followed by one tab per BgCategory entry except the last; kind 1 shows two tabs;
 * any other kind shows three. A tab is marked selected when its position equals selectedIndex, and
 * its click action is built from the shared CoroutineScope and PagerState. These actions live in
 * the composer's remember slots, so recompositions reuse them until the scope instance or the
 * pager state changes.
 */
package app.counter.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.counter.widgets.BgPickerTabContent;

import com.mimetra.app.counter.data.model.BgCategory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabContentLambda implements Function2 {
    public final int kind;
    /**
     * Position of the selected tab. Kind 0 counts its two fixed tabs first, so category entry i
     * sits at position i + 2. A value with no matching tab leaves every tab unselected.
     */
    public final int selectedIndex;
    /**
     * Handed to every click action so it can launch its scroll. Both this and pagerState are
     * compared on each recomposition to decide whether a stored action must be rebuilt.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PagerState pagerState;

    public TabContentLambda(int selectedIndex, kotlinx.coroutines.CoroutineScope scope, PagerState pagerState, int kind) {
        this.kind = kind;
        this.selectedIndex = selectedIndex;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    /**
     * Compose calls this with the composer and the changed mask. Each branch either skips its
     * whole body or emits its tabs inside optional trace markers.
     */
    @Override
    public final Object invoke(Object composer, Object obj) {
        switch (kind) {
            case 0:
                {
                    Composer composer2 = (Composer) composer;
                    int intValue = (Integer) obj;
                    // The first argument is true unless the low two bits of the mask equal 2, and
                    // the second is bit 0 of the mask. When shouldExecute returns false, the else
                    // branch keeps the earlier output.
                    if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The trace start and the matching traceEventEnd below run only while a
                        // trace is active, so they must stay paired inside this branch.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1550581505, intValue, -1, "com.mimetra.app.counter.ui.bg.BgMarket.Content.<anonymous>.<anonymous>.<anonymous> (BgMarket.kt:153)");
                        }
                        int it = this.selectedIndex;
                        // Each tab reads primary and onSurfaceVariant from the current
                        // MaterialTheme color scheme for its selected and unselected content
                        // colors.
                        boolean selected = it == 0;
                        long selectedColor = MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable).getPrimary_0d7_KjU();
                        long unselectedColor = MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                        kotlinx.coroutines.CoroutineScope scope = this.scope;
                        // rememberedValue returns the next slot in call order, so the remember
                        // steps must keep the same order on every composition. The action is
                        // rebuilt only if the scope instance or pagerState changed, or if the slot
                        // is still empty.
                        boolean changedInstance = composer2.changedInstance(scope);
                        PagerState pagerState = this.pagerState;
                        boolean changed = changedInstance | composer2.changed(pagerState);
                        Object rememberedValue = composer2.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new PagerScrollLauncher(2, pagerState, scope);
                            composer2.updateRememberedValue(rememberedValue);
                        }
                        // Tab 0 uses categoryLambdaC as its content; tab 1 below uses
                        // categoryLambdaD.
                        TabKt.Tab_wqdebIU(selected, (Function0) rememberedValue, null, false, (Function2) CategoryLambdaHolder.categoryLambdaC, null, selectedColor, unselectedColor, null, composer2, 24576, 300);
                        boolean selected2 = it == 1;
                        long selectedColor2 = MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable).getPrimary_0d7_KjU();
                        long unselectedColor2 = MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                        boolean changed2 = composer2.changedInstance(scope) | composer2.changed(pagerState);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = new PagerScrollLauncher(3, pagerState, scope);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        TabKt.Tab_wqdebIU(selected2, (Function0) rememberedValue2, null, false, (Function2) CategoryLambdaHolder.categoryLambdaD, null, selectedColor2, unselectedColor2, null, composer2, 24576, 300);
                        int i3 = 0;
                        // Adds tabs after the two fixed ones. For example, with 4 entries i3 runs
                        // from 0 to 3, tabs are added for 0, 1 and 2 at positions 2, 3 and 4, and
                        // the last entry gets none.
                        for (Object entry : BgCategory.getEntries()) {
                            int next = i3 + 1;
                            // index overflow guard
                            if (i3 < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            BgCategory category = (BgCategory) entry;
                            // getEntries() is read again on every pass to find the last index.
                            if (i3 != BgCategory.getEntries().size() - 1) {
                                // Both branches open a replace group, each with its own key, and
                                // the shared endReplaceGroup below closes it. This keeps each
                                // entry's remembered slots in their own group, so the last entry's
                                // empty group never takes over a tab's slots.
                                composer2.startReplaceGroup(1947689445);
                                boolean categorySelected = it == i3 + 2;
                                long categorySelectedColor = MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable).getPrimary_0d7_KjU();
                                long categoryUnselectedColor = MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                                // changed(i3) joins the keys, so an action stored for one index is
                                // not reused for another.
                                boolean categoryChanged = composer2.changedInstance(scope) | composer2.changed(pagerState) | composer2.changed(i3);
                                Object categoryAction = composer2.rememberedValue();
                                if (categoryChanged || categoryAction == Composer.Companion.getEmpty()) {
                                    // ScrollToPageAction kind 0 stores i3, and on click it
                                    // launches PagerScrollOffsetPage with that value in the scope.
                                    categoryAction = new ScrollToPageAction(i3, pagerState, scope);
                                    composer2.updateRememberedValue(categoryAction);
                                }
                                // The label lambda is remembered inside this entry's group under
                                // key 1933998986 with true as the tracked flag, and it wraps
                                // ComposeLambda built with this category.
                                TabKt.Tab_wqdebIU(categorySelected, (Function0) categoryAction, null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1933998986, true, new ComposeLambda(category, 1), composer2, 54), null, categorySelectedColor, categoryUnselectedColor, null, composer2, 24576, 300);
                            } else {
                                composer2.startReplaceGroup(1939774711);
                            }
                            composer2.endReplaceGroup();
                            i3 = next;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipped: the group's earlier output stays in place and nothing is
                        // emitted again.
                        composer2.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer3 = (Composer) composer;
                    int intValue2 = (Integer) obj;
                    if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(607239547, intValue2, -1, "com.mimetra.app.counter.ui.bg.MineBg.Content.<anonymous>.<anonymous>.<anonymous> (MineBg.kt:69)");
                        }
                        // Only positions 0 and 1 have tabs in this row, so any other selectedIndex
                        // leaves both unselected.
                        int it = this.selectedIndex;
                        boolean selected = it == 0;
                        long selectedColor = MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable).getPrimary_0d7_KjU();
                        long unselectedColor = MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                        kotlinx.coroutines.CoroutineScope scope = this.scope;
                        boolean changedInstance2 = composer3.changedInstance(scope);
                        PagerState pagerState2 = this.pagerState;
                        boolean changed = changedInstance2 | composer3.changed(pagerState2);
                        Object rememberedValue = composer3.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new PagerScrollLauncher(4, pagerState2, scope);
                            composer3.updateRememberedValue(rememberedValue);
                        }
                        // The content comes from MiscComposables, and the two actions are
                        // PagerScrollLauncher kinds 4 and 5, keyed the same way as in kind 0.
                        TabKt.Tab_wqdebIU(selected, (Function0) rememberedValue, null, false, (Function2) MiscComposables.miscLambdaThree, null, selectedColor, unselectedColor, null, composer3, 24576, 300);
                        boolean selected2 = it == 1;
                        long selectedColor2 = MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable).getPrimary_0d7_KjU();
                        long unselectedColor2 = MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                        boolean changed2 = composer3.changedInstance(scope) | composer3.changed(pagerState2);
                        Object rememberedValue2 = composer3.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = new PagerScrollLauncher(5, pagerState2, scope);
                            composer3.updateRememberedValue(rememberedValue2);
                        }
                        TabKt.Tab_wqdebIU(selected2, (Function0) rememberedValue2, null, false, (Function2) MiscComposables.miscLambdaFour, null, selectedColor2, unselectedColor2, null, composer3, 24576, 300);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer3.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Any kind other than 0 or 1 lands here and builds three tabs, with
                    // PagerScrollLauncher kinds 6 to 8 as actions and pickerLambdaA to
                    // pickerLambdaC as content.
                    Composer composer4 = (Composer) composer;
                    int intValue3 = (Integer) obj;
                    if (composer4.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1164780905, intValue3, -1, "com.mimetra.app.counter.widgets.BgPicker.Picker.<anonymous>.<anonymous> (BgPicker.kt:243)");
                        }
                        int it = this.selectedIndex;
                        boolean selected = it == 0;
                        long unselectedColor = MaterialTheme.INSTANCE.getColorScheme(composer4, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                        kotlinx.coroutines.CoroutineScope scope = this.scope;
                        boolean changedInstance = composer4.changedInstance(scope);
                        PagerState pagerState = this.pagerState;
                        boolean changed = changedInstance | composer4.changed(pagerState);
                        Object rememberedValue = composer4.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new PagerScrollLauncher(6, pagerState, scope);
                            composer4.updateRememberedValue(rememberedValue);
                        }
                        // This row reads only onSurfaceVariant, passes 0L where the other rows
                        // pass the primary color, and passes 364 instead of 300 as the last
                        // argument.
                        TabKt.Tab_wqdebIU(selected, (Function0) rememberedValue, null, false, (Function2) BgPickerTabContent.pickerLambdaA, null, 0L, unselectedColor, null, composer4, 24576, 364);
                        boolean selected2 = it == 1;
                        long unselectedColor2 = MaterialTheme.INSTANCE.getColorScheme(composer4, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                        boolean changed2 = composer4.changedInstance(scope) | composer4.changed(pagerState);
                        Object rememberedValue2 = composer4.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = new PagerScrollLauncher(7, pagerState, scope);
                            composer4.updateRememberedValue(rememberedValue2);
                        }
                        TabKt.Tab_wqdebIU(selected2, (Function0) rememberedValue2, null, false, (Function2) BgPickerTabContent.pickerLambdaB, null, 0L, unselectedColor2, null, composer4, 24576, 364);
                        boolean selected3 = it == 2;
                        long unselectedColor3 = MaterialTheme.INSTANCE.getColorScheme(composer4, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
                        boolean changed3 = composer4.changedInstance(scope) | composer4.changed(pagerState);
                        Object rememberedValue3 = composer4.rememberedValue();
                        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                            rememberedValue3 = new PagerScrollLauncher(8, pagerState, scope);
                            composer4.updateRememberedValue(rememberedValue3);
                        }
                        TabKt.Tab_wqdebIU(selected3, (Function0) rememberedValue3, null, false, (Function2) BgPickerTabContent.pickerLambdaC, null, 0L, unselectedColor3, null, composer4, 24576, 364);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer4.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
