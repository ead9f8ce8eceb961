/*
 * Serves as a one-argument function that, in case 1, turns a Context into a ComposeView showing
 * ScreenContent built from the captured screen, text, display-text state and layout flag; any
 * other case yields Unit.
 */
package app.counter.ui

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView

import app.counter.bridge.ContentLambda3 as ScreenContent
import app.counter.ui2.EventListScreen

/**
 * One-argument lambda bodies; [caseIndex] selects which one runs.
 */
class GridContentLambda(
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val capturedD: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Stores displayText in capturedB, layout in capturedC and text in capturedD and fixes case 1;
     * invoke reads the slots in this order, so both must change together.
     */
    constructor(
        screen: EventListScreen,
        text: String,
        displayText: State<*>,
        layout: MutableState<Boolean>,
    ) : this(screen, displayText, layout, text, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Cases 0, 2 (grids of another version of the market and widget pages) and 3 up
            // (library code) are in LibraryKindsCopy.kt.
            1 -> {
                val screen = capturedA as EventListScreen
                val text = capturedD as String
                // The type argument is erased, so a non-String value passes this cast and fails
                // only when it is read.
                val displayText = capturedB as State<String>
                val layout = capturedC as MutableState<Boolean>
                // p1 must be a Context; any other argument throws ClassCastException here before a
                // view is made.
                val view = ComposeView(p1 as Context)
                view.setContent(
                    composableLambdaInstance(
                        658002972, true, ScreenContent(screen, text, displayText, layout)
                    ) as @Composable () -> Unit
                )
                return view
            }
            else -> return Unit
        }
        return Unit
    }
}
