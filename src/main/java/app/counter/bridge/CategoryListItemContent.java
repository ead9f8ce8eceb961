package app.counter.bridge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.counter.ui.ComposeNodeHelper
import app.counter.ui.MultiCaseDrawLambda
import app.counter.ui2.EventDetail
import app.counter.ui2.RemoveCommentAction
import app.counter.widgets.LazyDragState
import app.counter.widgets.spaceDivider
import app.counter.event.EventUtil
import app.counter.event.GalleryUtil
import app.render.CalendarViewModel
import app.render.DayEntry
import app.render.GestureHandler
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.EventComment
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

/**
 * Item-content lambda shared by three lazy lists, picked by kind. The casts of items, handler,
 * extra and selection must match kind, or they throw ClassCastException on first composition.
 */
class CategoryListItemContent(
    val items: List<*>,
    val handler: Any?,        // drag state, comment host or day gesture callback
    val extra: Any?,          // category view model, comment list or calendar view model
    val selection: State<*>,  // state read by the row of each case
    val kind: Int,            // 0=category rows, 1=comment rows, otherwise calendar day cells
) : Function4<Any?, Int, Composer, Int, Unit> {

    /**
     * p2 is the item index into items. p4 carries the caller's change bits: 0x6 covers p1 and 0x30
     * covers p2.
     */
    override fun invoke(p1: Any?, p2: Int, p3: Composer, p4: Int) {
        when (kind) {
            0 -> {
                var dirty: Int = p4
                // When the caller gave no verdict for p1, ask the composer: 0x4 means changed, 0x2
                // means same.
                if ((p4 and 0x6) == 0) {
                    dirty = dirty or if (p3.changed(p1)) 0x4 else 0x2
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or if (p3.changed(p2)) 0x20 else 0x10
                }
                // The body is skipped only when p1 is same (0x2), p2 is same (0x10) and bit 0x80
                // is set. Bit 0x1 is handed on to the composer with the request.
                if (p3.shouldExecute((dirty and 0x93) != 0x92, dirty and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
                    }
                    val category = items[p2] as Category
                    val dragDropContext0 = handler as LazyDragState

                    val categoryList = extra as CategoryList
                    p3.startReplaceGroup(-1308304640)
                    val changed = p3.changedInstance(categoryList)
                    var rememberedValue = p3.rememberedValue()
                    // The saveMove reference is rebuilt only for a new CategoryList instance, so
                    // CategoryListItem keeps receiving an equal callback across recompositions.
                    if (changed || rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = categoryList::saveMove
                        p3.updateRememberedValue(rememberedValue)
                    }
                    val userPro = rememberedValue as Function0<Unit>
                    var userPro2: Function1<Category, Unit>? = null
                    // Default categories get a null delete callback unless selection is true. The
                    // two branches use different group keys so the slot table can tell them apart.
                    if (selection.value as Boolean || !category.isDefault()) {
                        p3.startReplaceGroup(-1308038475)
                        val changed2 = p3.changedInstance(categoryList)
                        var rememberedValue2 = p3.rememberedValue()
                        if (changed2 || rememberedValue2 == Composer.Companion.Empty) {
                            rememberedValue2 = categoryList::delete
                            p3.updateRememberedValue(rememberedValue2)
                        }
                        userPro2 = rememberedValue2 as Function1<Category, Unit>
                        p3.endReplaceGroup()
                    } else {
                        p3.startReplaceGroup(-1308024712)
                        p3.endReplaceGroup()
                    }
                    val changed3 = p3.changedInstance(categoryList)
                    var rememberedValue3 = p3.rememberedValue()
                    if (changed3 || rememberedValue3 == Composer.Companion.Empty) {
                        rememberedValue3 = MultiCaseDrawLambda(categoryList, 1)
                        p3.updateRememberedValue(rememberedValue3)
                    }
                    // This moves p2's change bits into the first argument slot. For example, dirty
                    // 0x20 gives 0x20 shr 3 = 0x4 (changed), and dirty 0x10 gives 0x2 (same).
                    CategoryListItem(p2, category, dragDropContext0, userPro, userPro2, rememberedValue3 as Function1<*, Unit>, p3, ((dirty and 0x7e) shr 3) and 0xe)
                    // Dividers go only between rows. With 3 categories, indices 0 and 1 get one
                    // and index 2 does not.
                    if (p2 < categoryList.categories.size - 1) {
                        p3.startReplaceGroup(-1566210637)
                        spaceDivider(null, 0, p3, 1)
                    } else {
                        p3.startReplaceGroup(-1312330115)
                    }
                    p3.endReplaceGroup()
                    // This closes the group that holds the remembered callbacks.
                    p3.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p3.skipToGroupEnd()
                }
            }
            1 -> {
                var dirty: Int = p4
                if ((p4 and 0x6) == 0) {
                    dirty = dirty or if (p3.changed(p1)) 0x4 else 0x2
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or if (p3.changed(p2)) 0x20 else 0x10
                }
                if (p3.shouldExecute((dirty and 0x93) != 0x92, dirty and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
                    }
                    val comment = items[p2] as EventComment
                    val eventDetail = handler as EventDetail

                    val selectedComments = selection as MutableState<*>
                    p3.startReplaceGroup(1157288454)
                    val changed4 = p3.changedInstance(eventDetail)
                    val changed5 = p3.changed(comment)
                    var rememberedValue4 = p3.rememberedValue()
                    // The remove action is rebuilt when either the host instance or the comment
                    // changes, so it never removes a stale comment.
                    if ((changed4 or changed5) || rememberedValue4 == Composer.Companion.Empty) {
                        rememberedValue4 = RemoveCommentAction(eventDetail, comment, selectedComments)
                        p3.updateRememberedValue(rememberedValue4)
                    }
                    eventDetail.commentItem(comment, rememberedValue4 as Function0<Unit>, p3, 0)
                    // extra is the comment list here, and its size decides whether a divider
                    // follows this row.
                    if (p2 < (extra as List<*>).size - 1) {
                        p3.startReplaceGroup(-516853475)
                        spaceDivider(null, 0, p3, 1)
                    } else {
                        p3.startReplaceGroup(1141414035)
                    }
                    p3.endReplaceGroup()
                    p3.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p3.skipToGroupEnd()
                }
            }
            else -> {
                var dirty: Int = p4
                if ((p4 and 0x6) == 0) {
                    dirty = dirty or if (p3.changed(p1)) 0x4 else 0x2
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or if (p3.changed(p2)) 0x20 else 0x10
                }
                if (p3.shouldExecute((dirty and 0x93) != 0x92, dirty and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1117249557, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)")
                    }
                    val dayEntry = items[p2] as DayEntry
                    // In this case handler is the day gesture callback and extra is the calendar
                    // view model.
                    val categoryList = handler as Function1<*, *>

                    val calendarViewModel0 = extra as CalendarViewModel
                    p3.startReplaceGroup(-1847456309)
                    p3.startReplaceGroup(910245993)
                    p3.startReplaceGroup(910238264)
                    val modifier2 = Modifier.fillMaxWidth()
                    // Square cell: full column width, height equal to width.
                    val modifier3 = modifier2.aspectRatio(1f)
                    val changed0 = p3.changed(categoryList)
                    val changed1 = p3.changedInstance(dayEntry)
                    var rememberedValue0 = p3.rememberedValue()
                    // The gesture handler is rebuilt when the callback or the dayEntry instance
                    // changes.
                    if ((changed0 or changed1) || rememberedValue0 == Composer.Companion.Empty) {
                        rememberedValue0 = GestureHandler(0, categoryList, dayEntry)
                        p3.updateRememberedValue(rememberedValue0)
                    }
                    // The input is keyed on Unit, and the handler instance comes from the
                    // remembered value above.
                    var modifier4 = modifier3.pointerInput(Unit, rememberedValue0 as PointerInputEventHandler)
                    val date = dayEntry.date
                    val key = dayEntry.key
                    // Today's cell gets a filled circle
                    if (GalleryUtil.isSameDate(date, EventUtil.todayState.value)) {
                        p3.startReplaceGroup(-57168330)
                        // The fill is applied before the border below, so a selected today shows
                        // both a filled circle and an outline.
                        modifier4 = modifier4.background(MaterialTheme.colorScheme.secondaryContainer, CircleShape)
                        p3.endReplaceGroup()
                    } else {
                        p3.startReplaceGroup(-57163825)
                        p3.endReplaceGroup()
                    }
                    p3.endReplaceGroup()
                    // The selected cell gets a circular border
                    if (GalleryUtil.isSameDate(date, calendarViewModel0.selectionState().selectedDate)) {
                        p3.startReplaceGroup(-1378911360)
                        modifier4 = modifier4.border(2.dp, MaterialTheme.colorScheme.primaryContainer, CircleShape)
                        p3.endReplaceGroup()
                    } else {
                        p3.startReplaceGroup(-1378906607)
                        p3.endReplaceGroup()
                    }
                    p3.endReplaceGroup()
                    val matchLevel = Alignment.TopStart
                    val matchLevel2 = false
                    // Outer Box, TopStart, with propagateMinConstraints false. It holds the column
                    // and the optional tag.
                    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(matchLevel, matchLevel2)
                    val keyHashCode = p3.compositeKeyHashCode
                    // Folds the 64-bit composite key hash into an Int by xoring its high and low
                    // halves.
                    val currentCompositeKeyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val currentCompositionLocalMap = p3.currentCompositionLocalMap
                    val materialized = p3.materializeModifier(modifier4)
                    val constructor = ComposeUiNode.Constructor
                    // invalidApplier throws, so nodes are only emitted under a real applier.
                    if (p3.applier == null) {
                        invalidApplier()
                    }
                    // A node is created on first insertion. On recomposition the existing node is
                    // reused.
                    p3.startReusableNode()
                    if (p3.inserting) {
                        p3.createNode(constructor)
                    } else {
                        p3.useNode()
                    }
                    val function2 = ComposeNodeHelper.applyMeasurePolicy(ComposeUiNode.Companion, p3, boxMeasurePolicy, p3, currentCompositionLocalMap)
                    // The key hash is written only on insert or when the remembered hash differs.
                    if (p3.inserting || p3.rememberedValue() != currentCompositeKeyHash) {
                        ComposeNodeHelper.applyCompositeKeyHash(function2, currentCompositeKeyHash, p3, currentCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(p3).set(materialized, ComposeUiNode.SetModifier)
                    val boxScope = BoxScopeInstance
                    val finiteLimit = Modifier.fillMaxWidth()
                    val finiteLimit1 = finiteLimit.aspectRatio(1f)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val center = Arrangement.Center
                    // Inner column: day number, label and mark row, centred both ways inside the
                    // square.
                    val columnPolicy = columnMeasurePolicy(center, centerHorizontally)
                    val keyHashCode2 = p3.compositeKeyHashCode
                    val currentCompositeKeyHash2 = (keyHashCode2 xor (keyHashCode2 ushr 32)).toInt()
                    val currentCompositionLocalMap2 = p3.currentCompositionLocalMap
                    val materialized2 = p3.materializeModifier(finiteLimit1)
                    val constructor2 = ComposeUiNode.Constructor
                    if (p3.applier == null) {
                        invalidApplier()
                    }
                    p3.startReusableNode()
                    if (p3.inserting) {
                        p3.createNode(constructor2)
                    } else {
                        p3.useNode()
                    }
                    val function3 = ComposeNodeHelper.applyMeasurePolicy(ComposeUiNode.Companion, p3, columnPolicy, p3, currentCompositionLocalMap2)
                    if (p3.inserting || p3.rememberedValue() != currentCompositeKeyHash2) {
                        ComposeNodeHelper.applyCompositeKeyHash(function3, currentCompositeKeyHash2, p3, currentCompositeKeyHash2)
                    }
                    Updater<ComposeUiNode>(p3).set(materialized2, ComposeUiNode.SetModifier)
                    // This is the numeric day of the month.
                    val displayedText = date.day.toString()
                    val color = MaterialTheme.colorScheme.onSurface
                    val titleMedium = MaterialTheme.typography.titleMedium
                    Text(displayedText, color = color, style = titleMedium)
                    val displayedText2 = dayEntry.text
                    val labelColor: Color
                    if (dayEntry.inMonth) {
                        p3.startReplaceGroup(-708667277)
                        labelColor = MaterialTheme.colorScheme.primary
                    } else {
                        p3.startReplaceGroup(-708666020)
                        labelColor = MaterialTheme.colorScheme.onSurfaceVariant
                    }
                    p3.endReplaceGroup()
                    val labelMedium = MaterialTheme.typography.labelMedium
                    // One line with an ellipsis, so a long label cannot grow the square cell.
                    Text(displayedText2, color = labelColor, overflow = TextOverflow.Ellipsis, maxLines = 1, style = labelMedium)
                    val fillMaxWidth = Modifier.fillMaxWidth()
                    val height = fillMaxWidth.height(2.dp)
                    // Mark row, 2 dp high. Bars sit 2 dp apart and stay centred whether one or
                    // both are shown.
                    val horizontal = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally)
                    val alignment = Alignment.Top
                    val rowPolicy = rowMeasurePolicy(horizontal, alignment)
                    val keyHashCode3 = p3.compositeKeyHashCode
                    val currentCompositeKeyHash3 = (keyHashCode3 xor (keyHashCode3 ushr 32)).toInt()
                    val currentCompositionLocalMap3 = p3.currentCompositionLocalMap
                    val materialized3 = p3.materializeModifier(height)
                    val constructor3 = ComposeUiNode.Constructor
                    if (p3.applier == null) {
                        invalidApplier()
                    }
                    p3.startReusableNode()
                    if (p3.inserting) {
                        p3.createNode(constructor3)
                    } else {
                        p3.useNode()
                    }
                    val function4 = ComposeNodeHelper.applyMeasurePolicy(ComposeUiNode.Companion, p3, rowPolicy, p3, currentCompositionLocalMap3)
                    if (p3.inserting || p3.rememberedValue() != currentCompositeKeyHash3) {
                        ComposeNodeHelper.applyCompositeKeyHash(function4, currentCompositeKeyHash3, p3, currentCompositeKeyHash3)
                    }
                    Updater<ComposeUiNode>(p3).set(materialized3, ComposeUiNode.SetModifier)
                    // selection maps day keys to mark lists. A missing key yields null, which is
                    // passed on as is.
                    val getValue = selection.value as Map<*, *>
                    val value = getValue[key]
                    if (DayEntry.hasTertiaryMark(value as List<*>?)) {
                        p3.startReplaceGroup(172357824)
                        // Each mark is a 6 × 2 dp bar. The tertiary bar comes first, the primary
                        // bar second.
                        val size = Modifier.size(6.dp, 2.dp)
                        val color2 = MaterialTheme.colorScheme.tertiaryContainer
                        Box(size.background(color2))
                    } else {
                        p3.startReplaceGroup(1031496602)
                    }
                    p3.endReplaceGroup()
                    val getValue2 = selection.value as Map<*, *>
                    val value2 = getValue2[key]
                    if (DayEntry.hasPrimaryMark(value2 as List<*>?)) {
                        p3.startReplaceGroup(172366943)
                        val size2 = Modifier.size(6.dp, 2.dp)
                        val color3 = MaterialTheme.colorScheme.primaryContainer
                        Box(size2.background(color3))
                    } else {
                        p3.startReplaceGroup(1031496602)
                    }
                    p3.endReplaceGroup()
                    // These close the mark row, then the column. The tag below is placed in the
                    // outer Box.
                    p3.endNode()
                    p3.endNode()
                    val displayedText3 = dayEntry.tag
                    if (displayedText3 == null) {
                        p3.startReplaceGroup(-161848949)
                        p3.endReplaceGroup()
                    } else {
                        p3.startReplaceGroup(-161848948)
                        // The tag overlays the top-right corner of the box, outside the centred
                        // column.
                        val alignment2 = with(boxScope) { Modifier.align(Alignment.TopEnd) }
                        val color4: Color
                        if (!dayEntry.holiday) {
                            p3.startReplaceGroup(1541993699)
                            color4 = MaterialTheme.colorScheme.error
                        } else {
                            p3.startReplaceGroup(1541994887)
                            color4 = MaterialTheme.colorScheme.secondary
                        }
                        p3.endReplaceGroup()
                        val labelSmall = MaterialTheme.typography.labelSmall
                        Text(displayedText3, alignment2, color4, style = labelSmall)
                        p3.endReplaceGroup()
                    }
                    // This closes the outer Box node.
                    p3.endNode()
                    p3.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p3.skipToGroupEnd()
                }
            }
        }
    }
}
