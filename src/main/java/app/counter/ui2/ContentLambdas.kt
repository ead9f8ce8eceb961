package app.counter.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The composable bodies that the holders ComposableContentsB to D build as new ContentLambdas(kind).
 * Kind 4 is the clear icon of the event editor's text field (its button empties the text), kind 5
 * the add icon of the event list's title bar (its button opens the event editor). Kinds 0 to 3 sit
 * in holder fields that nothing reads (the pages they belonged to are written in Kotlin) and draw
 * nothing.
 */
class ContentLambdas(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        4 -> runContent(p1, p2) { Icon(Icons.Outlined.Cancel, contentDescription = null) }
        5 -> runContent(p1, p2) { Icon(Icons.Outlined.Add, contentDescription = null) }
        else -> Unit
    }

    // Runs composable content with the composer and change flags this lambda receives
    @Suppress("UNCHECKED_CAST")
    private fun runContent(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
        (content as Any as ((Composer, Int) -> Unit))(composer as Composer, changed as Int)
}
