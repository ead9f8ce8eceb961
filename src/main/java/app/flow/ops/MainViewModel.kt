/*
 * Carries out one sharing command. Ordinal 0 collects upstream into the shared state. Ordinal 2
 * either resets replay or stores the threshold. Any other ordinal does nothing.
 */
package app.flow.ops

class MainViewModel(
    val upstream: ValueFlow,
    val collector: SharedState,
    val threshold: Float?,
) : suspend (ShareCommand) -> Unit {

    override suspend fun invoke(command: ShareCommand) {
        val ordinal = command.ordinal
        if (ordinal != 0) {
            if (ordinal == 2) {
                if ((threshold as Any?) === NULL_MARKER) {
                    collector.resetReplay()
                } else {
                    collector.update(threshold)
                }
            }
        } else {
            upstream.collect(collector)
        }
    }
}
