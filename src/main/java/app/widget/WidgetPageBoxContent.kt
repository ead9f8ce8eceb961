package app.widget

import androidx.compose.runtime.Composable

/** The 4x1 widget's box without an event: the empty text (as EmptyWidgetBox shows it). */
object AppWidgetPageContent {
    @JvmField
    val boxContent: @Composable () -> Unit = AwaitTaskContinuation.emptyContent
}

/** The 2x2 widget's box without an event: the empty text (as EmptyWidgetBox shows it). */
object WidgetPage2x2Content {
    @JvmField
    val boxContent: @Composable () -> Unit = AwaitTaskContinuation.emptyContent
}
