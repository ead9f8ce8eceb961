/*
 * Suspends until cancelled, passing each snapshot value from LoadMoreText into StateCollector.
 */
package app.counter.widgets

import androidx.compose.runtime.snapshotFlow

internal suspend fun observeStateChanges(
    sorted: GridStateHolder,
) {
    snapshotFlow(LoadMoreText(sorted, 1)).collect(StateCollector(sorted, 2))
}
