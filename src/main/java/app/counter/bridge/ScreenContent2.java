/*
 * Composable bodies called with a Composer and a boxed changed int that read one State and draw a
 * small piece of UI. Kinds 0 and 1 show a title bar whose text depends on whether the state holds
 * a value. Kind 2 shows an icon that a nested boolean picks, and any other kind shows a drawer
 * entry with a list's size. Every branch uses the same pattern: shouldExecute decides between
 * running the body and skipToGroupEnd, and trace events wrap the body only while tracing is
 * active.
 */
package app.counter.bridge;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DeselectKt;
import androidx.compose.material.icons.outlined.SelectAllKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.counter.ui.JvmNames;
import app.counter.ui2.EventEditScreen;
import app.counter.ui3.DrawerItems;
import app.counter.widgets.AppBarsKt;

import com.mimetra.app.counter.data.model.Category;
import com.mimetra.app.counter.data.model.Event;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent2 implements Function2 {
    public final int kind;
    /**
     * Its value type depends on kind: a nullable Category for 0, a nullable Event for 1, a
     * MutableState holding a Boolean for 2, and a List for any other kind.
     */
    public final State state;

    public ScreenContent2(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // When the low two bits of changed equal 2, the first argument is false and the
                // composer may skip; bit 0 is passed along as the second argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(858192801, changed, -1, "com.mimetra.app.counter.ui.category.CategoryEdit.Content.<anonymous> (CategoryEdit.kt:155)");
                    }
                    // Reading the state inside the body subscribes this scope, so the title
                    // switches between the two fixed strings when the value moves between null and
                    // non-null.
                    String title = ((Category) this.state.getValue()) == null ? "新增分类" : "编辑分类";
                    AppBarsKt.TitleBar(title, false, 0L, null, null, composer, 0, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps this group's previous output and does not read the state, so
                    // nothing is subscribed on a skipped pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                MutableState mutableState = EventEditScreen.selectedCategoryState;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-209857763, changed, -1, "com.mimetra.app.counter.ui.event.EventEdit.Content.<anonymous> (EventEdit.kt:186)");
                    }
                    // The same null test as kind 0, applied to an Event: a null value picks the
                    // first string, any other value picks the second.
                    String title = ((Event) this.state.getValue()) == null ? "新增事件" : "编辑事件";
                    AppBarsKt.TitleBar(title, false, 0L, null, null, composer, 0, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-172637424, changed, -1, "com.mimetra.app.counter.ui.widgetsEditor.WidgetEvents.Content.<anonymous>.<anonymous>.<anonymous> (WidgetEvents.kt:122)");
                    }
                    // The state holds another MutableState, so two reads are needed; a null at
                    // either level, or a null Boolean, throws instead of picking an icon.
                    ImageVector imageVector = ((Boolean) ((MutableState) this.state.getValue()).getValue()).booleanValue() ? SelectAllKt.getSelectAll(Icons.Outlined.INSTANCE) : DeselectKt.getDeselect(Icons.Outlined.INSTANCE);
                    JvmNames.Icon_ww6aTOc(imageVector, (String) null, (Modifier) null, JvmNames.getOnPrimaryContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1940483240, changed, -1, "com.mimetra.app.counter.ui.Main.Drawer.<anonymous>.<anonymous>.<anonymous> (Main.kt:239)");
                    }
                    // Only the count comes from the state; for example a list of 7 items shows 7,
                    // and the other arguments are fixed, so only changes to the list alter this
                    // entry.
                    BridgeJvmNames.DrawerItem_kbVaWH0("🗃️", "全部", ((List) this.state.getValue()).size(), true, null, false, null, composer, 3126, 112);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
