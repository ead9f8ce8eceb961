/*
 * Suspend lambda that loads the picker's backgrounds for its stored key.
 */
package app.counter.ui

class LoadPageCoroutine(private val picker: BgMarket, private val key: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = picker.loadBackgrounds(key)
}
