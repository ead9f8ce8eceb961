package app.counter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.counter.lambdas.Item4x4

import com.mimetra.app.counter.data.model.Event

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
            // Cases 0, 1, 3 (market pager page, icon grid cell, picker page of pages that now draw
            // their own) and 4 up (library code) are in LibraryKindsCopy.kt.
            2 -> {
                val widgetList = captured as State<List<Event>>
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
            else -> return Unit
        }
        return Unit
    }
}

// Runs a composable block with the composer this lambda was invoked with.
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
