package app.counter.ui2

import androidx.compose.runtime.Composable

/**
 * PageComposables as a composable lambda, for the Java callers that hand it to the runtime: the class's own
 * invoke takes the composer directly, so the runtime can only call it through a lambda like this one.
 */
fun pageComposables(kind: Int, first: Any?, second: Any?, third: Any?): @Composable () -> Unit {
    val page = PageComposables(kind, first, second, third)
    return { page() }
}
