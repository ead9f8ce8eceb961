package app.counter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.unit.dp

import app.counter.ui.category.CategoryIconCell
import app.counter.ui.category.StateSetterLambda
import app.counter.ui.widgetseditor.Item4x4
import app.counter.widgets.BgPicker

import com.mimetra.app.counter.data.model.BgCategory
import com.mimetra.app.counter.data.model.categoryIcons

/**
 * Four-argument lambda bodies; [caseIndex] selects which one runs.
 */
class MultiContentLambda(
    val captured: Any?,
    val caseIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts to the types its caseIndex expects, so a captured value of the wrong type
     * throws ClassCastException when invoked, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Cases 0 to 3 emit UI and end with Unit; any other index returns the result of the call
        // in the else branch.
        when (caseIndex) {
            0 -> {
                // One page of the background market pager
                val market = captured as BgMarket
                val page = p2 as Int
                runComposable(p3 as Composer) {
                    // Remembered without keys, so a slot keeps the category it first computed.
                    // Pages 0 and 1 are fixed names; from page 2 on, page 2 maps to
                    // BgCategory.entries[0] and page 5 to entries[3], and a page at or past
                    // entries.size + 2 throws.
                    val category = remember {
                        when (page) {
                            0 -> "new"
                            1 -> "hot"
                            else -> BgCategory.entries[page - 2].value
                        }
                    }
                    // The lookup is cached, so a category absent at first composition stays absent
                    // for this slot even if the map later gains it.
                    val items = remember { market.categoryLists[category] }
                    if (items != null) {
                        market.Grid(items, category)
                    }
                }
            }
            1 -> {
                // One cell of the category icon grid
                val iconState = captured as MutableState<String>
                val index = p2 as Int
                runComposable(p3 as Composer) {
                    // index must lie within categoryIcons or the lookup throws.
                    val icon = categoryIcons[index]
                    val selected = iconState.value == icon
                    // Created once per cell, so recomposition reuses the same onSelect instance.
                    val onSelect = remember { StateSetterLambda(iconState, 0) }
                    CategoryIconCell(selected, icon, onSelect)
                }
            }
            2 -> {
                val widgetList = captured as State<List<Any?>>
                runComposable(p3 as Composer) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Item4x4(widgetList.value)
                        Text(
                            text = "4x4 - 日历",
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.outline
                        )
                    }
                }
            }
            3 -> {
                val picker = captured as BgPicker
                val page = p2 as Int
                runComposable(p3 as Composer) {
                    when (page) {
                        // Only page 0 remembers a real loader, keyed on picker so a different
                        // picker gets a fresh reference; pages 1 and 2 pass a no-op suspend block.
                        0 -> picker.marketBgGrid(source = picker.selectedItems, isSingle = true, onLoadMore = remember(picker) { picker::loadMarketBgs })
                        1 -> picker.marketBgGrid(source = picker.canLoadMore.value, isSingle = false, onLoadMore = remember { suspend { } })
                        2 -> picker.marketBgGrid(
                            source = picker.searchedItems,
                            isSingle = false,
                            onLoadMore = remember { suspend { } })
                        else -> {}
                    }
                }
            }
            else -> return AndroidParagraphIntrinsics.a(
                captured as AndroidParagraphIntrinsics,
                p1 as FontFamily?,
                p2 as FontWeight,
                p3 as FontStyle,
                p4 as FontSynthesis
            )
        }
        return Unit
    }
}

// Runs a composable block with the composer this lambda was invoked with.
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
