/*
 * Supplies a value on demand as a no-argument function, reading from the owning Home's
 * repositories; the kind fixed at construction picks which lookup every call runs.
 */
package app.render

import com.mimetra.app.counter.data.model.Category

/**
 * kind 0: the category matching the current selection; otherwise: the top event from the settings.
 */
class CategoryLookup(private val owner: Home, private val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        var o: Any? = null
        when (kind) {
            0 -> {
                val categories = owner.categoryRepo.categories
                // Linear scan that keeps the first category whose id equals the current screen
                // value, or null when none matches.
                for (category in categories) {
                    if (category.id == Home.currentScreen.value) {
                        o = category
                        break
                    }
                }
                return o as Category?
            }
            else -> {
                val value = owner.settingsRepo.settings.value
                // Gives null while the settings value is still null.
                return if (value != null) value!!.topEvent else o
            }
        }
    }


}
