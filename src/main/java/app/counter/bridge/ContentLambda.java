/*
 * Routes one generic two-argument call to one of thirteen behaviours, chosen by a fixed index and
 * bound to a single MutableState captured at construction. Twelve branches are composable bodies
 * that take a Composer and change flags, read the state, and emit a Material icon button, switch,
 * icon or hand-built row. The remaining branch is a plain callback that takes two integers and
 * writes a modified Event copy back into the state. Switch and button callbacks are remembered in
 * the composition, so each is built once per call site and then reused. Writing the state is what
 * makes the composable branches that read it recompose.
 */
package app.counter.bridge;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ViewListKt;
import androidx.compose.material.icons.filled.GridViewKt;
import androidx.compose.material.icons.outlined.ArrowDropDownKt;
import androidx.compose.material.icons.outlined.ChevronRightKt;
import androidx.compose.material.icons.outlined.VisibilityKt;
import androidx.compose.material.icons.outlined.VisibilityOffKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.counter.ui.ComposeNodeHelper;
import app.counter.ui.JvmNames;
import app.counter.ui.StateSetter;
import app.counter.ui2.ComposableContentsC;
import app.counter.ui2.EventEditScreen;

import com.mimetra.app.counter.data.model.Category;
import com.mimetra.app.counter.data.model.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import static androidx.compose.runtime.ComposablesKt.invalidApplier;
import static androidx.compose.runtime.ComposerKt.isTraceInProgress;
import static androidx.compose.runtime.ComposerKt.traceEventEnd;
import static androidx.compose.runtime.ComposerKt.traceEventStart;

/**
 * Content lambdas and callbacks shared by several screens; [index] selects which one runs.
 */
public final class ContentLambda implements Function2<Object, Object, Object> {
    /**
     * Shared state that every branch reads or writes. Depending on the branch it holds an Event, a
     * Category, a Boolean or a nullable String, so the index and the state's content must match or
     * the casts inside invoke fail with ClassCastException.
     */
    public final MutableState state;
    /**
     * Selects the branch in invoke. Values 0 to 11 have their own cases, and any other value, such
     * as 12 or -1, runs the default branch that draws the visibility icon.
     */
    public final int index;

    /**
     * Both values are fixed for the life of the instance, so one instance always runs the same
     * branch against the same state object.
     */
    public ContentLambda(MutableState state, int index) {
        this.state = state;
        this.index = index;
    }

    /**
     * The meaning of p1 and p2 depends on the branch. Composable branches expect a Composer and an
     * Integer of change flags. Branch 1 expects two Integers. Every branch returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object p1, Object p2) {

        // Dispatch happens on every call, so the branch is picked per invocation rather than once.
        // Because index never changes, each instance still always takes the same path.
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // The lowest two bits of the change flags decide whether this body may be skipped.
                // For flags 1, (1 & 3) is 1, not 2, so the body runs. For flags 2, the first
                // argument is false, and the composer may skip, which leads to skipToGroupEnd in
                // the else branch.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (isTraceInProgress()) {
                        // Trace events are opened only while a trace is recording, and each start
                        // is paired with the traceEventEnd below under the same check.
                        traceEventStart(1311099903, intValue, -1, "com.mimetra.app.counter.ui.category.CategoryEdit.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CategoryEdit.kt:175)");
                    }
                    // The click callback is created only on the first composition at this call
                    // site, when the slot holds the Empty marker. Later recompositions get the
                    // same StateSetter back, so IconButton receives an identical callback instead
                    // of a new one each time.
                    Object value = composer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = new StateSetter(this.state, 5);
                        composer.updateRememberedValue(value);
                    }
                    // The button's inner content is a shared composable lambda, so this branch
                    // only supplies the click handler bound to the state.
                    IconButtonKt.IconButton((Function0<Unit>) value, null, false, null, null, null, (Function2<? super Composer, ? super Integer, Unit>) (Object) CounterComposables.contentB, composer, 1572870, 62);
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously emitted button intact. The remembered callback
                    // is not touched on this path.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                // This is the only branch that is not a composable body. Both arguments are plain
                // integers, the first choosing what to change and the second being the value to
                // store.
                int target = (Integer) p1;
                int newValue = (Integer) p2;
                // Target 0 changes the background, any other target changes the category.
                Event eventValue;
                if (target == 0) {
                    Event event = (Event) this.state.getValue();
                    // Every Event field is copied unchanged except the background, which gets
                    // newValue as its third field. Example: target 0 with newValue 3 copies the bg
                    // with its first two fields kept and the third set to 3. If the event has no
                    // bg, the bg stays null and newValue is dropped.
                    eventValue = event.copy(event.getId(), event.getTitle(), event.getTargetDay(), event.getCategory(), event.isLunar(), event.isHome(), event.getIncludeInit(), event.getRepeatInterval(), event.getRepeatType(), event.getCreatedAt(),
                        event.getBg() == null ? null : event.getBg().copy(event.getBg().getBg(), event.getBg().getDark(), newValue), event.getComments());
                } else {
                    Event event = (Event) this.state.getValue();
                    // The event keeps its own fields and background. Only its category is replaced
                    // by a copy whose last argument is newValue. Example: target 2 with newValue 7
                    // leaves everything else as it was and stores 7 in that last category field.
                    eventValue = event.copy(event.getId(), event.getTitle(), event.getTargetDay(), event.getCategory().copy(event.getCategory().getId(), event.getCategory().isDefault(), event.getCategory().getName(), event.getCategory().getIcon(), event.getCategory().getBg(), event.getCategory().getSortIndex(), newValue), event.isLunar(), event.isHome(), event.getIncludeInit(), event.getRepeatInterval(), event.getRepeatType(), event.getCreatedAt(),
                        event.getBg(), event.getComments());
                }
                // A new Event object is stored rather than mutating the old one, so the
                // MutableState sees a changed value and notifies whatever reads it.
                this.state.setValue(eventValue);
                return Unit.INSTANCE;
            }

            case 2: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                MutableState selectedCategoryState = EventEditScreen.selectedCategoryState;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2019850756, intValue, -1, "com.mimetra.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous>.<anonymous> (EventEdit.kt:285)");
                    }
                    // The switch's checked value is read during composition, so any later state
                    // write recomposes this switch with the new position.
                    boolean booleanValue = (Boolean) this.state.getValue();
                    Object value = composer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        // The change handler is remembered once per call site. Its selector number
                        // differs between the switch branches, so each switch is wired to its own
                        // handler behaviour even though all share the same layout.
                        value = new StateUpdater(this.state, 6);
                        composer.updateRememberedValue(value);
                    }
                    // Branches 3, 4, 10 and 11 repeat this switch with only the trace label and
                    // the handler's selector number changed.
                    SwitchKt.Switch(booleanValue, (Function1<Boolean, Unit>) value, null, null, false, null, null, composer, 48, 124);
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            }

            case 3: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                MutableState selectedCategoryState = EventEditScreen.selectedCategoryState;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(90840603, intValue, -1, "com.mimetra.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous>.<anonymous> (EventEdit.kt:288)");
                    }
                    boolean booleanValue = (Boolean) this.state.getValue();
                    Object value = composer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        // This handler uses selector 5, whereas the previous switch uses 6. The
                        // selector number is the only thing that tells these two switches apart
                        // besides the trace label.
                        value = new StateUpdater(this.state, 5);
                        composer.updateRememberedValue(value);
                    }
                    SwitchKt.Switch(booleanValue, (Function1<Boolean, Unit>) value, null, null, false, null, null, composer, 48, 124);
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            }

            case 4: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                MutableState selectedCategoryState = EventEditScreen.selectedCategoryState;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1454128728, intValue, -1, "com.mimetra.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous>.<anonymous> (EventEdit.kt:309)");
                    }
                    boolean booleanValue = (Boolean) this.state.getValue();
                    Object value = composer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        // This handler uses selector 8. The rest of the switch setup matches
                        // branches 2 and 3.
                        value = new StateUpdater(this.state, 8);
                        composer.updateRememberedValue(value);
                    }
                    SwitchKt.Switch(booleanValue, (Function1<Boolean, Unit>) value, null, null, false, null, null, composer, 48, 124);
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                MutableState selectedCategoryState = EventEditScreen.selectedCategoryState;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1727864501, intValue, -1, "com.mimetra.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventEdit.kt:204)");
                    }
                    Object value = composer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        // The StateSetter is built with selector 16 and reused across
                        // recompositions. The button content comes from a different shared lambda
                        // than branch 0.
                        value = new StateSetter(this.state, 16);
                        composer.updateRememberedValue(value);
                    }
                    IconButtonKt.IconButton((Function0<Unit>) value, null, false, null, null, null, (Function2<? super Composer, ? super Integer, Unit>) (Object) ComposableContentsC.contentTwo, composer, 1572870, 62);
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            }

            case 6: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                MutableState selectedCategoryState = EventEditScreen.selectedCategoryState;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2060161747, intValue, -1, "com.mimetra.app.counter.ui.event.EventEdit.Content.<anonymous>.<anonymous>.<anonymous> (EventEdit.kt:271)");
                    }

                    // The row's outer spacing is fixed at 8, 10, 4 and 10 density-independent
                    // units, in the order the padding helper takes them.
                    Modifier modifier = JvmNames.padding_qDBjuR0(Modifier.Companion, JvmNames.constructor_impl(8f), JvmNames.constructor_impl(10f), JvmNames.constructor_impl(4f), JvmNames.constructor_impl(10f));
                    // Children are spaced 8 units apart and grouped in the horizontal centre. The
                    // measure policy below also centres them vertically.
                    Arrangement.Horizontal horizontal = JvmNames.spacedBy_D5KLDUw(JvmNames.constructor_impl(8f), Alignment.Companion.getCenterHorizontally());
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontal, Alignment.Companion.getCenterVertically(), composer, 54);
                    // The composite key hash identifies this position in the composition. It is
                    // compared later with the remembered value to decide whether the node's hash
                    // must be rewritten.
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0<ComposeUiNode> function0 = ComposeUiNode.Companion.getConstructor();
                    // A missing applier means no node tree can receive the row, so the runtime's
                    // invalidApplier is called before any node is created.
                    if (composer.getApplier() == null) {
                        invalidApplier();
                    }
                    // startReusableNode opens a node group that must be closed by the endNode call
                    // after the children. Leaving it unclosed would corrupt the composer's group
                    // structure.
                    composer.startReusableNode();

                    // On first insertion a new layout node is built from the constructor. On
                    // recomposition the existing node is reused, so only its properties are
                    // updated below.
                    if (composer.getInserting()) {
                        composer.createNode(function0);
                    } else {
                        composer.useNode();
                    }

                    Composer updater = JvmNames.constructor_impl(composer);
                    // The measure policy and composition locals are applied to the node through
                    // the updater before the key hash and modifier are written.
                    Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeNodeHelper.setPolicyAndLocals(
                        ComposeUiNode.Companion,
                        updater,
                        rowMeasurePolicy,
                        updater,
                        compositionLocalMap
                    );
                    // The hash is written on insertion, or when the remembered value no longer
                    // equals the current hash. Otherwise this write is skipped on recomposition.
                    if (composer.getInserting() || !Integer.valueOf(hashCode).equals(composer.rememberedValue())) {
                        ComposeNodeHelper.applyCompositeKeyHash(setCompositeKeyHash, hashCode, updater, hashCode);
                    }

                    // The materialized modifier carries the padding built above, so it is set
                    // last, once the node and its policy exist.
                    JvmNames.set_impl(updater, composedModifier, ComposeUiNode.Companion.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    Category category = (Category) this.state.getValue();
                    // The label puts the category's icon text directly in front of its name with
                    // no separator. The category is read from the state on each composition, so a
                    // changed category updates the label.
                    String it = "" +
                        (category == null ? null : category.getIcon()) +
                        (category == null ? null : category.getName());
                    {
                        // The label is tinted with the theme's primary colour and uses the large
                        // label text style. Apart from those, every optional argument is left at
                        // its default.
                        JvmNames.Text_Nvy7gAk(
                            it,
                            null,
                            JvmNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)),
                            null,
                            0,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge(),
                            composer,
                            0,
                            0,
                            131066
                        );
                        // A drop-down arrow follows the label inside the same row, so together
                        // they read as a selectable field.
                        JvmNames.Icon_ww6aTOc(
                            ArrowDropDownKt.getArrowDropDown(Icons.Outlined.INSTANCE),
                            null,
                            null,
                            0,
                            composer,
                            48,
                            12
                        );
                        // endNode closes the row node opened by startReusableNode, after both
                        // children have been emitted into it.
                        composer.endNode();
                        if (isTraceInProgress()) {
                            traceEventEnd();
                        }
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            }

            case 7: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-974834925, intValue, -1, "com.mimetra.app.counter.ui.event.EventList.Content.<anonymous>.<anonymous>.<anonymous> (EventList.kt:150)");
                    }
                    // A true state shows the grid icon and false shows the list icon. The icon
                    // therefore reflects which layout the state currently holds, and a null state
                    // would fail the Boolean unboxing.
                    JvmNames.Icon_ww6aTOc((Boolean) this.state.getValue() ?
                        GridViewKt.getGridView(Icons.Filled.INSTANCE)
                    :
                        ViewListKt.getViewList(Icons.AutoMirrored.Filled.INSTANCE)
                    , null, null, 0, composer, 48, 12);
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            }

            case 8: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-701017288, intValue, -1, "com.mimetra.app.counter.ui.main.Home.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Home.kt:122)");
                    }
                    // Uses the same true-grid, false-list choice as branch 7, only under a
                    // different trace label, so both screens show the same toggle icon for the
                    // same state value.
                    JvmNames.Icon_ww6aTOc((Boolean) this.state.getValue() ?
                        GridViewKt.getGridView(Icons.Filled.INSTANCE)
                    :
                        ViewListKt.getViewList(Icons.AutoMirrored.Filled.INSTANCE)
                    , null, null, 0, composer, 48, 12);
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            }

            case 9: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(347270368, intValue, -1, "com.mimetra.app.counter.ui.widgetsEditor.WidgetSetting.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetSetting.kt:276)");
                    }

                    // The row spaces its two children 8 units apart, centres them vertically, and
                    // uses a bare modifier with no padding.
                    Arrangement.HorizontalOrVertical vertical = JvmNames.spacedBy_0680j_4(JvmNames.constructor_impl(8f));
                    Modifier modifier = Modifier.Companion;
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(vertical, Alignment.Companion.getCenterVertically(), composer, 54);
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = JvmNames.constructor_impl(composer);
                    Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeNodeHelper.setPolicyAndLocals(
                        ComposeUiNode.Companion,
                        updater,
                        rowMeasurePolicy,
                        updater,
                        compositionLocalMap
                    );
                    if (composer.getInserting() || !Integer.valueOf(hashCode).equals(composer.rememberedValue())) {
                        ComposeNodeHelper.applyCompositeKeyHash(setCompositeKeyHash, hashCode, updater, hashCode);
                    }

                    JvmNames.set_impl(updater, composedModifier, ComposeUiNode.Companion.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // When the state holds null, a fixed fallback label is shown instead.
                    // Otherwise the stored String is cast and drawn in the theme's primary
                    // container colour.
                    JvmNames.Text_Nvy7gAk(this.state.getValue() != null ? (String) this.state.getValue() : "未设置标题", null, JvmNames.getPrimaryContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge(), composer, 0, 0, 131066);
                    // The trailing chevron is tinted with the theme's outline colour. This is the
                    // only icon in the class that passes an explicit colour.
                    JvmNames.Icon_ww6aTOc(ChevronRightKt.getChevronRight(Icons.Outlined.INSTANCE), null, null, JvmNames.getOutline_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
                    // This closes the row node that was opened with startReusableNode before the
                    // text and chevron were added.
                    composer.endNode();

                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            }

            case 10: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(847458835, intValue, -1, "com.mimetra.app.counter.ui.widgetsEditor.WidgetSetting.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetSetting.kt:320)");
                    }
                    boolean booleanValue = (Boolean) this.state.getValue();
                    Object value = composer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        // Selector 24 ties this switch's handler to its own update, and the
                        // handler is remembered across recompositions.
                        value = new StateUpdater(this.state, 24);
                        composer.updateRememberedValue(value);
                    }
                    SwitchKt.Switch(booleanValue, (Function1<Boolean, Unit>) value, null, null, false, null, null, composer, 48, 124);
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }


            case 11: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1281629989, intValue, -1, "com.mimetra.app.counter.ui.widgetsEditor.WidgetSetting.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetSetting.kt:326)");
                    }
                    boolean booleanValue = (Boolean) this.state.getValue();
                    Object value = composer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        // Selector 23 distinguishes this handler from the one in branch 10.
                        // Otherwise the two switches are set up identically.
                        value = new StateUpdater(this.state, 23);
                        composer.updateRememberedValue(value);
                    }
                    SwitchKt.Switch(booleanValue, (Function1<Boolean, Unit>) value, null, null, false, null, null, composer, 48, 124);
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }


            default: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(910561372, intValue, -1, "com.mimetra.app.counter.widgets.InputField.<anonymous>.<anonymous> (InputField.kt:75)");
                    }
                    // A true state shows the open-eye icon and false shows the crossed-out one.
                    // Any index outside 0 to 11 ends up here.
                    JvmNames.Icon_ww6aTOc(((Boolean) this.state.getValue() ? VisibilityKt.getVisibility(Icons.Outlined.INSTANCE) : VisibilityOffKt.getVisibilityOff(Icons.Outlined.INSTANCE)), null, null, 0, composer, 48, 12);
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }

    }

}
