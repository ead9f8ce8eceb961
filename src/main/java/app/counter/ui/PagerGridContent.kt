/*
 * Draws one pager page as a fixed three-column vertical lazy grid with 16 dp padding, 12 dp
 * horizontal spacing and 16 dp vertical spacing. Its content is a GridItemsLambda built from the
 * page number, the view model and pageIndex. That lambda is kept in the composer's remembered slot
 * and rebuilt only when an input changes, and the body is bracketed by trace calls while tracing
 * runs.
 */
package app.counter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PagerGridContent(
    private val viewModel: BackgroundPickerState,
    private val pageIndex: Int,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        pagerScope: PagerScope,
        p1: Int,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -766739578,
                changed,
                -1,
                "com.mimetra.app.counter.ui.bg.MineBg.Content.<anonymous>.<anonymous>.<anonymous> (MineBg.kt:81)",
            )
        }
        val modifier = Modifier.fillMaxSize()
        val columns = GridCells.Fixed(3)
        val contentPadding = PaddingValues(16.dp)
        val horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)
        val verticalArrangement = Arrangement.spacedBy(16.dp)
        // The grid content is rebuilt when the page, the view model or the page index changes.
        val pageChanged =
            ((changed and 0x70) xor 0x30) > 32 && composer.changed(p1) || (changed and 0x30) == 32
        // The non-short-circuit or runs every check on each call, so each stored comparison value
        // stays current.
        val invalid = composer.changedInstance(viewModel) or pageChanged or composer.changed(pageIndex)
        var content = composer.rememberedValue()
        if (invalid || content === Composer.Empty) {
            // p1 becomes the lambda's index, so page 0 lists categories and other pages list
            // backgrounds; pageIndex becomes showHeader.
            content = GridItemsLambda(p1, viewModel, pageIndex)
            composer.updateRememberedValue(content)
        }
        LazyGridDslKt.LazyVerticalGrid(
            columns,
            modifier,
            null,
            contentPadding,
            false,
            verticalArrangement,
            horizontalArrangement,
            null,
            false,
            null,
            content as (LazyGridScope) -> Unit,
            composer,
            1772592,
            0,
            916,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
