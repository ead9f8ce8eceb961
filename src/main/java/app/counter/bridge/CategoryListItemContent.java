/*
 * Supplies the per-item content for lazy lists and a lazy grid, picking one of three bodies by
 * kind: draggable category rows, comment rows, or calendar day cells. Each body first merges its
 * own change check on the item and index into the caller's change bits, then either emits its
 * content or skips the whole group. The lazy container calls invoke once per visible index, and
 * the element at that index of items is cast to the type the chosen body expects. The handler,
 * extra and selection fields are cast differently for each kind, so a constructor call whose
 * arguments don't match the kind fails with a ClassCastException during composition.
 */
package app.counter.bridge;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import app.counter.calendar.CalendarDate;
import app.counter.ui.ComposeNodeHelper;
import app.counter.ui.JvmNames;
import app.counter.ui.MultiCaseDrawLambda;
import app.counter.ui2.EventDetail;
import app.counter.ui2.RemoveCommentAction;
import app.counter.widgets.LazyDragState;
import app.counter.widgets.SpaceDividerKt;
import app.counter.event.EventUtil;
import app.counter.event.GalleryUtil;
import app.render.CalendarViewModel;
import app.render.DayEntry;
import app.render.GestureHandler;
import com.mimetra.app.counter.data.model.Category;
import com.mimetra.app.counter.data.model.EventComment;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import static androidx.compose.runtime.ComposablesKt.invalidApplier;
import static androidx.compose.runtime.ComposerKt.isTraceInProgress;
import static androidx.compose.runtime.ComposerKt.traceEventEnd;
import static androidx.compose.runtime.ComposerKt.traceEventStart;

/**
 * The four type arguments are the item, its index, the composer and the caller's change bits; the
 * item argument is only used in the change check, because every body reads its element from items
 * by index.
 */
public final class CategoryListItemContent implements Function4<Object, Integer, Composer, Integer, Unit> {
    /**
     * Read only by index in invoke, so each index passed in must lie within its size or List.get
     * throws.
     */
    public final List<?> items;
    public final Object handler;        // drag state, comment host or day gesture callback
    public final Object extra;          // category view model, comment list or calendar view model
    public final State<?> selection;  // state read by the row of each case
    public final int kind;            // 0=category rows, 1=comment rows, otherwise calendar day cells

    public CategoryListItemContent(List<?> items, Object handler, Object extra, State<?> selection, int kind) {
        this.items = items;
        this.handler = handler;
        this.extra = extra;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object p1, Integer index, Composer p3, Integer changed) {
        int p2 = index;
        int p4 = changed;
        switch (kind) {
            case 0: {
                // Bits 0x6 describe the item argument and bits 0x30 the index; when the caller
                // leaves a field at zero, the composer is asked, and 0x4 or 0x20 (changed) or 0x2
                // or 0x10 (same) is filled in.
                int dirty = p4;
                if ((p4 & 0x6) == 0) {
                    dirty = dirty | (p3.changed(p1) ? 0x4 : 0x2);
                }
                if ((p4 & 0x30) == 0) {
                    dirty = dirty | (p3.changed(p2) ? 0x20 : 0x10);
                }
                // The body runs unless the masked bits equal 0x92, meaning item same (0x2), index
                // same (0x10), bit 0x80 set and 0x1 clear; for example, changed 0 with nothing
                // changed gives dirty 0x12, and the body still runs.
                if (p3.shouldExecute((dirty & 0x93) != 0x92, dirty & 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                    }
                    Category category = (Category) items.get(p2);
                    LazyDragState dragDropContext0 = (LazyDragState) handler;

                    CategoryList categoryList = (CategoryList) extra;
                    // This group stays open until after the divider, where the second
                    // endReplaceGroup closes it.
                    p3.startReplaceGroup(-1308304640);
                    boolean changed0 = p3.changedInstance(categoryList);
                    Object rememberedValue = p3.rememberedValue();
                    // The save callback is cached across recompositions and is rebuilt only when a
                    // different categoryList instance arrives or nothing is cached yet.
                    if (changed0 || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0<Unit>) () -> { categoryList.saveMove(); return Unit.INSTANCE; };
                        p3.updateRememberedValue(rememberedValue);
                    }
                    Function0<Unit> userPro = (Function0<Unit>) rememberedValue;
                    Function1<Category, Unit> userPro2 = null;
                    // A delete callback is passed only when the selection flag is true or the
                    // category is not a default one; otherwise the row gets null. Both branches
                    // open and close a group with distinct keys, so the slot layout stays aligned
                    // whichever branch ran before.
                    if ((Boolean) selection.getValue() || !category.isDefault()) {
                        p3.startReplaceGroup(-1308038475);
                        boolean changed2 = p3.changedInstance(categoryList);
                        Object rememberedValue2 = p3.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = (Function1<Category, Unit>) category1 -> { categoryList.delete(category1); return Unit.INSTANCE; };
                            p3.updateRememberedValue(rememberedValue2);
                        }
                        userPro2 = (Function1<Category, Unit>) rememberedValue2;
                        p3.endReplaceGroup();
                    } else {
                        p3.startReplaceGroup(-1308024712);
                        p3.endReplaceGroup();
                    }
                    // The third cached callback is also keyed only on categoryList; it adapts a
                    // Category argument to the id-based editor call.
                    boolean changed3 = p3.changedInstance(categoryList);
                    Object rememberedValue3 = p3.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // MultiCaseDrawLambda kind 1 opens the category editor for a category id; the
                        // row hands its callback the category.
                        MultiCaseDrawLambda openEditor = new MultiCaseDrawLambda(categoryList, 1);
                        rememberedValue3 = (Function1<Category, Unit>) category1 -> { openEditor.invoke(category1.getId()); return Unit.INSTANCE; };
                        p3.updateRememberedValue(rememberedValue3);
                    }
                    // The last argument moves the index bits (0x30) down three places into the
                    // first parameter's slot and masks them with 0xe: dirty 0x20 yields 0x4, so
                    // CategoryListItem sees its index as changed.
                    CategoryListItemKt.CategoryListItem(p2, category, dragDropContext0, userPro, userPro2, (Function1<Category, Unit>) rememberedValue3, p3, ((dirty & 0x7e) >> 3) & 0xe);
                    // A divider follows every row but the last, counted against categoryList's
                    // categories rather than items; with three categories, indices 0 and 1 get a
                    // divider and index 2 does not.
                    if (p2 < categoryList.getCategories().size() - 1) {
                        p3.startReplaceGroup(-1566210637);
                        SpaceDividerKt.spaceDivider(null, p3, 0, 1);
                    } else {
                        p3.startReplaceGroup(-1312330115);
                    }
                    p3.endReplaceGroup();
                    p3.endReplaceGroup();
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    // Skipping keeps the content emitted on the previous pass as it was.
                    p3.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                int dirty = p4;
                if ((p4 & 0x6) == 0) {
                    dirty = dirty | (p3.changed(p1) ? 0x4 : 0x2);
                }
                if ((p4 & 0x30) == 0) {
                    dirty = dirty | (p3.changed(p2) ? 0x20 : 0x10);
                }
                if (p3.shouldExecute((dirty & 0x93) != 0x92, dirty & 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                    }
                    // The change-bit handling matches the category case; here the element is a
                    // comment, and handler is the object that draws it.
                    EventComment comment = (EventComment) items.get(p2);
                    EventDetail eventDetail = (EventDetail) handler;

                    MutableState<?> selectedComments = (MutableState<?>) selection;
                    p3.startReplaceGroup(1157288454);
                    boolean changed4 = p3.changedInstance(eventDetail);
                    boolean changed5 = p3.changed(comment);
                    Object rememberedValue4 = p3.rememberedValue();
                    // The removal action is rebuilt when either the eventDetail instance or the
                    // comment changes, so a slot reused for another comment gets an action bound
                    // to the new one.
                    if ((changed4 | changed5) || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new RemoveCommentAction(eventDetail, comment, selectedComments);
                        p3.updateRememberedValue(rememberedValue4);
                    }
                    // commentItem receives 0 as its change bits, so it runs its own checks on
                    // every input.
                    eventDetail.commentItem(comment, (Function0<Unit>) rememberedValue4, p3, 0);
                    // The divider count uses the list held in extra, not items; with a two-comment
                    // list, only index 0 gets a divider.
                    if (p2 < ((List<?>) extra).size() - 1) {
                        p3.startReplaceGroup(-516853475);
                        SpaceDividerKt.spaceDivider(null, p3, 0, 1);
                    } else {
                        p3.startReplaceGroup(1141414035);
                    }
                    p3.endReplaceGroup();
                    p3.endReplaceGroup();
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    p3.skipToGroupEnd();
                }
                break;
            }
            default: {
                int dirty = p4;
                if ((p4 & 0x6) == 0) {
                    dirty = dirty | (p3.changed(p1) ? 0x4 : 0x2);
                }
                if ((p4 & 0x30) == 0) {
                    dirty = dirty | (p3.changed(p2) ? 0x20 : 0x10);
                }
                if (p3.shouldExecute((dirty & 0x93) != 0x92, dirty & 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1117249557, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
                    }
                    DayEntry dayEntry = (DayEntry) items.get(p2);
                    // Here handler is a function, which the GestureHandler built below wraps
                    // together with the day entry for pointer input.
                    Function1<?, ?> categoryList = (Function1<?, ?>) handler;

                    CalendarViewModel calendarViewModel0 = (CalendarViewModel) extra;
                    // Three nested groups open here: the innermost closes after the today
                    // highlight, the middle one after the selection border, and the outermost only
                    // at the end of the cell.
                    p3.startReplaceGroup(-1847456309);
                    p3.startReplaceGroup(910245993);
                    p3.startReplaceGroup(910238264);
                    // The cell fills the width with aspect ratio 1, so its height equals the width
                    // of its grid column.
                    Modifier modifier2 = JvmNames.fillMaxWidth$default(Modifier.Companion, 0f, 1, null);
                    Modifier modifier3 = JvmNames.aspectRatio$default(modifier2, 1f, false, 2, null);
                    boolean changed0 = p3.changed(categoryList);
                    boolean changed1 = p3.changedInstance(dayEntry);
                    Object rememberedValue0 = p3.rememberedValue();
                    // The GestureHandler is rebuilt when the callback changes by equality or a
                    // different day entry instance arrives.
                    if ((changed0 | changed1) || rememberedValue0 == Composer.Companion.getEmpty()) {
                        rememberedValue0 = new GestureHandler(0, categoryList, dayEntry);
                        p3.updateRememberedValue(rememberedValue0);
                    }
                    Modifier modifier4 = SuspendingPointerInputFilterKt.pointerInput(modifier3, Unit.INSTANCE, (PointerInputEventHandler) rememberedValue0);
                    CalendarDate date = dayEntry.getDate();
                    String key = dayEntry.getKey();
                    // Today's cell gets a filled circle
                    if (GalleryUtil.INSTANCE.isSameDate(date, EventUtil.INSTANCE.getTodayState().getValue())) {
                        p3.startReplaceGroup(-57168330);
                        // The background uses secondaryContainer in a circle shape; the trailing 0
                        // and null leave the remaining parameters at their defaults.
                        modifier4 = JvmNames.background_bw27NRU$default(modifier4, JvmNames.getSecondaryContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p3, MaterialTheme.$stable)), RoundedCornerShapeKt.getCircleShape(), 0, null);
                        p3.endReplaceGroup();
                    } else {
                        p3.startReplaceGroup(-57163825);
                        p3.endReplaceGroup();
                    }
                    p3.endReplaceGroup();
                    // The selected cell gets a circular border
                    if (GalleryUtil.INSTANCE.isSameDate(date, calendarViewModel0.selectedDay().getDate())) {
                        p3.startReplaceGroup(-1378911360);
                        // A 2dp border in primaryContainer; a day that is both today and selected
                        // shows a filled circle with a ring.
                        modifier4 = JvmNames.border_xT4_qwU(modifier4, JvmNames.constructor_impl(2f), JvmNames.getPrimaryContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p3, MaterialTheme.$stable)), RoundedCornerShapeKt.getCircleShape());
                        p3.endReplaceGroup();
                    } else {
                        p3.startReplaceGroup(-1378906607);
                        p3.endReplaceGroup();
                    }
                    p3.endReplaceGroup();
                    // The outer box aligns its children top-start and does not propagate minimum
                    // constraints (the false flag); the tag text later sets its own alignment.
                    Alignment matchLevel = Alignment.Companion.getTopStart();
                    boolean matchLevel2 = false;
                    MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(matchLevel, matchLevel2);
                    long keyHashCode = p3.getCompositeKeyHashCode();
                    // The composer's long key hash is folded to an int by XORing its high and low
                    // halves; for example, 0x1_00000002 becomes 3.
                    int currentCompositeKeyHash = (int) (keyHashCode ^ (keyHashCode >>> 32));
                    CompositionLocalMap currentCompositionLocalMap = p3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(p3, modifier4);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    // Emitting a layout node needs an applier, so invalidApplier is called before
                    // any node work starts.
                    if (p3.getApplier() == null) {
                        invalidApplier();
                    }
                    p3.startReusableNode();
                    // On first insertion a new node is built from the constructor; on
                    // recomposition the existing node at this position is reused.
                    if (p3.getInserting()) {
                        p3.createNode(constructor);
                    } else {
                        p3.useNode();
                    }
                    Function2<ComposeUiNode, Integer, Unit> function2 = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, p3, boxMeasurePolicy, p3, currentCompositionLocalMap);
                    // The measure policy and locals are set on every pass, but the key hash is
                    // written only for a new node or when the cached hash differs from the current
                    // one.
                    if (p3.getInserting() || !Integer.valueOf(currentCompositeKeyHash).equals(p3.rememberedValue())) {
                        ComposeNodeHelper.applyCompositeKeyHash(function2, currentCompositeKeyHash, p3, currentCompositeKeyHash);
                    }
                    JvmNames.set_impl(p3, materialized, ComposeUiNode.Companion.getSetModifier());
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    // An inner column of the same square size stacks the day number, the label and
                    // the mark row in the center.
                    Modifier finiteLimit = JvmNames.fillMaxWidth$default(Modifier.Companion, 0f, 1, null);
                    Modifier finiteLimit1 = JvmNames.aspectRatio$default(finiteLimit, 1f, false, 2, null);
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(center, centerHorizontally, p3, 0);
                    long keyHashCode2 = p3.getCompositeKeyHashCode();
                    int currentCompositeKeyHash2 = (int) (keyHashCode2 ^ (keyHashCode2 >>> 32));
                    CompositionLocalMap currentCompositionLocalMap2 = p3.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(p3, finiteLimit1);
                    Function0<ComposeUiNode> constructor2 = ComposeUiNode.Companion.getConstructor();
                    if (p3.getApplier() == null) {
                        invalidApplier();
                    }
                    p3.startReusableNode();
                    if (p3.getInserting()) {
                        p3.createNode(constructor2);
                    } else {
                        p3.useNode();
                    }
                    Function2<ComposeUiNode, Integer, Unit> function3 = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, p3, columnPolicy, p3, currentCompositionLocalMap2);
                    if (p3.getInserting() || !Integer.valueOf(currentCompositeKeyHash2).equals(p3.rememberedValue())) {
                        ComposeNodeHelper.applyCompositeKeyHash(function3, currentCompositeKeyHash2, p3, currentCompositeKeyHash2);
                    }
                    JvmNames.set_impl(p3, materialized2, ComposeUiNode.Companion.getSetModifier());
                    String displayedText = String.valueOf(date.getDay());
                    // The day number is drawn in onSurface with titleMedium.
                    long color = JvmNames.getOnSurface_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p3, MaterialTheme.$stable));
                    TextStyle titleMedium = MaterialTheme.INSTANCE.getTypography(p3, MaterialTheme.$stable).getTitleMedium();
                    JvmNames.Text_Nvy7gAk(displayedText, null, color, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, titleMedium, p3, 0, 0, 131066);
                    String displayedText2 = dayEntry.getText();
                    long labelColor;
                    // Days outside the shown month draw their label in onSurfaceVariant instead of
                    // primary.
                    if (dayEntry.getInMonth()) {
                        p3.startReplaceGroup(-708667277);
                        labelColor = JvmNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p3, MaterialTheme.$stable));
                    } else {
                        p3.startReplaceGroup(-708666020);
                        labelColor = JvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p3, MaterialTheme.$stable));
                    }
                    p3.endReplaceGroup();
                    TextStyle labelMedium = MaterialTheme.INSTANCE.getTypography(p3, MaterialTheme.$stable).getLabelMedium();
                    // The label is kept to a single line and ends with an ellipsis when it is too
                    // long.
                    JvmNames.Text_Nvy7gAk(displayedText2, null, labelColor, null, 0, null, null, null, 0, null, null, 0, JvmNames.getEllipsis_gIe3tQ8(), false, 1, 0, null, labelMedium, p3, 0, 0, 110586);
                    Modifier fillMaxWidth = JvmNames.fillMaxWidth$default(Modifier.Companion, 0f, 1, null);
                    // A 2dp-tall row places its children 2dp apart, centered; it holds at most two
                    // 6x2dp bars.
                    Modifier height = JvmNames.height_3ABfNKs(fillMaxWidth, JvmNames.constructor_impl(2f));
                    Arrangement.Horizontal horizontal = JvmNames.spacedBy_D5KLDUw(JvmNames.constructor_impl(2f), Alignment.Companion.getCenterHorizontally());
                    Alignment.Vertical alignment = Alignment.Companion.getTop();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, alignment, p3, 0);
                    long keyHashCode3 = p3.getCompositeKeyHashCode();
                    int currentCompositeKeyHash3 = (int) (keyHashCode3 ^ (keyHashCode3 >>> 32));
                    CompositionLocalMap currentCompositionLocalMap3 = p3.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifierKt.materializeModifier(p3, height);
                    Function0<ComposeUiNode> constructor3 = ComposeUiNode.Companion.getConstructor();
                    if (p3.getApplier() == null) {
                        invalidApplier();
                    }
                    p3.startReusableNode();
                    if (p3.getInserting()) {
                        p3.createNode(constructor3);
                    } else {
                        p3.useNode();
                    }
                    Function2<ComposeUiNode, Integer, Unit> function4 = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, p3, rowPolicy, p3, currentCompositionLocalMap3);
                    if (p3.getInserting() || !Integer.valueOf(currentCompositeKeyHash3).equals(p3.rememberedValue())) {
                        ComposeNodeHelper.applyCompositeKeyHash(function4, currentCompositeKeyHash3, p3, currentCompositeKeyHash3);
                    }
                    JvmNames.set_impl(p3, materialized3, ComposeUiNode.Companion.getSetModifier());
                    // Marks come from the map held in selection, looked up by the entry's key;
                    // reading the state here makes the cell recompose when the map changes.
                    Map<?, ?> getValue = (Map<?, ?>) selection.getValue();
                    Object value = getValue.get(key);
                    // The tertiary and primary marks are checked separately, so one day can show
                    // both bars, tertiary first.
                    if (DayEntry.Companion.hasTertiaryMark((List<?>) value)) {
                        p3.startReplaceGroup(172357824);
                        Modifier size = JvmNames.size_VpY3zN4(Modifier.Companion, JvmNames.constructor_impl(6f), JvmNames.constructor_impl(2f));
                        long color2 = JvmNames.getTertiaryContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p3, MaterialTheme.$stable));
                        BoxKt.Box(JvmNames.background_bw27NRU$default(size, color2, null, 2, null), p3, 0);
                    } else {
                        p3.startReplaceGroup(1031496602);
                    }
                    p3.endReplaceGroup();
                    Map<?, ?> getValue2 = (Map<?, ?>) selection.getValue();
                    Object value2 = getValue2.get(key);
                    if (DayEntry.Companion.hasPrimaryMark((List<?>) value2)) {
                        p3.startReplaceGroup(172366943);
                        Modifier size2 = JvmNames.size_VpY3zN4(Modifier.Companion, JvmNames.constructor_impl(6f), JvmNames.constructor_impl(2f));
                        long color3 = JvmNames.getPrimaryContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p3, MaterialTheme.$stable));
                        BoxKt.Box(JvmNames.background_bw27NRU$default(size2, color3, null, 2, null), p3, 0);
                    } else {
                        p3.startReplaceGroup(1031496602);
                    }
                    p3.endReplaceGroup();
                    // These two endNode calls close the row and then the column; the box stays
                    // open so the tag can be placed in it.
                    p3.endNode();
                    p3.endNode();
                    String displayedText3 = dayEntry.getTag();
                    // With no tag, an empty group keeps the slot layout matching the tagged
                    // branch.
                    if (displayedText3 == null) {
                        p3.startReplaceGroup(-161848949);
                        p3.endReplaceGroup();
                    } else {
                        p3.startReplaceGroup(-161848948);
                        // The tag sits top-end inside the box and uses labelSmall, in error color
                        // for non-holidays and secondary for holidays.
                        Modifier alignment2 = boxScope.align(Modifier.Companion, Alignment.Companion.getTopEnd());
                        long color4;
                        if (!dayEntry.getHoliday()) {
                            p3.startReplaceGroup(1541993699);
                            color4 = JvmNames.getError_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p3, MaterialTheme.$stable));
                        } else {
                            p3.startReplaceGroup(1541994887);
                            color4 = JvmNames.getSecondary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(p3, MaterialTheme.$stable));
                        }
                        p3.endReplaceGroup();
                        TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(p3, MaterialTheme.$stable).getLabelSmall();
                        JvmNames.Text_Nvy7gAk(displayedText3, alignment2, color4, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, labelSmall, p3, 0, 0, 131064);
                        p3.endReplaceGroup();
                    }
                    // Closes the box node, then the group opened at the start of the cell.
                    p3.endNode();
                    p3.endReplaceGroup();
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    p3.skipToGroupEnd();
                }
            }
        }
        // Every kind, including a skipped pass, returns Unit.
        return Unit.INSTANCE;
    }
}
