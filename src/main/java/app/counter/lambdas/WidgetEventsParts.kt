package app.counter.lambdas

import kotlinx.coroutines.CoroutineScope

/** WidgetEvents' start-up effect (SyncEventIdsAction): the list widget's current events start ticked. */
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.WidgetSetupEffect(page: WidgetEvents) =
    (SyncEventIdsAction(page, null) as suspend CoroutineScope.() -> Unit)(this)
