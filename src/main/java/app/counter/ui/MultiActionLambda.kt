package app.counter.ui

import app.counter.event.joinRoute
import app.counter.event.routeName
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.mimetra.app.counter.data.model.Background

// Several small lambdas share this class; caseIndex selects which body runs.
@Suppress("UNCHECKED_CAST")
class MultiActionLambda(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?) -> Any? {
    /**
     * Every branch casts its fields and p1 to fixed types, so a value of any other type throws
     * ClassCastException. Any other caseIndex returns Unit.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val host = first as BgMarket
            // navController!! throws when the picker has no controller yet. Nothing is navigated
            // in that case.
            host.navController!!
                .navigate(
                    run {
                        val keys = arrayOf(
                            second as String,
                            (third as Background).id,
                        )
                        // The route is the BackgroundPreview base followed by two "/"-joined
                        // segments, routeKey first and then the background id. For a base "p", key
                        // "k" and id "7", that gives "p/k/7".
                        var key = routeName(BackgroundPreview::class.java)
                        keys.forEach { key = joinRoute(key, "/", it) }
                        key
                    }
                )
        }

        // Cases 1, 3 and up (list, web view and widget bodies of pages that now draw their own;
        // library code) are in LibraryKindsCopy.kt.

        2 -> {
            val onChange = first as (Int, String) -> Unit
            val lengthMode = second as MutableIntState
            val text = third as MutableState<String>
            val input = p1 as String
            // The mode decides how many characters of the input are kept.
            when (lengthMode.intValue) {
                // Modes 1 and 2 pass the same argument 6.
                1 -> text.value = input.take(6)
                2 -> text.value = input.take(6)
                3 -> text.value = input.take(5)
                4 -> text.value = input.take(4)
            }
            // Any mode other than 1 to 4 leaves text unchanged, but onChange still fires with the
            // mode and the stored text.
            onChange(lengthMode.intValue, text.value)
            Unit
        }

        else -> Unit
    }
}
