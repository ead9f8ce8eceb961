/*
 * Supplies one background cell for either a pager or a lazy grid, picking the item by index. Each
 * public constructor decides which Content works. The pager entry needs the BgEdit/State form and
 * the grid entry needs the list/BgPicker form, because each casts source and holder to its own
 * types and throws ClassCastException on the other.
 */
package app.counter.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.counter.widgets.BgPicker
import app.counter.widgets.BackgroundPresenceCheck
import com.mimetra.app.counter.data.model.Background

class BackgroundItemContent private constructor(
    private val kind: Int,
    private val source: Any,
    private val enabled: Boolean,
    private val holder: Any,
) {
    constructor(source: BgEdit, enabled: Boolean, holder: State<List<Background>>) :
        this(0, source, enabled, holder)

    constructor(source: List<Background>, holder: BgPicker, enabled: Boolean) :
        this(1, source, enabled, holder)

    /** Pager 模式入口 */
    @Composable
    fun PagerScope.Content(index: Int) {
        val bge = source as BgEdit
        @Suppress("UNCHECKED_CAST")
        val locked = holder as State<List<Background>>
        // Reading the State's value during composition makes the page recompose when the list
        // changes. An index outside the list throws.
        val pick = locked.value[index]
        bge.BgPaper(bge.isDialogShown, enabled, pick)
    }

    /** Grid 模式入口 */
    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        val pickerState = holder as BgPicker
        @Suppress("UNCHECKED_CAST")
        val boundBgs = source as List<Background>
        val bg = boundBgs[index]
        // Keyed on index, background and enabled, so the derived state built here is reused for as
        // long as those stay the same.
        val checkedState = remember(index, bg, enabled) {
            derivedStateOf(BackgroundPresenceCheck(enabled = enabled, bgPicker = pickerState, background = bg))
        }
        // Reading selectedBackground here recomposes the cell when the selection changes. Whether
        // this cell is the selected one is decided by Background equality, not by id.
        pickerState.bgItem(
            bg.fileName,
            checkedState.value,
            bg.isFree,
            pickerState.selectedBackground.value == bg,
            remember(pickerState, bg, checkedState) {
                LambdaDispatcher(pickerState, bg, checkedState, 9)
            },
            remember(pickerState, bg) { ClickLambda(22, pickerState, bg) },
        )
    }
}
