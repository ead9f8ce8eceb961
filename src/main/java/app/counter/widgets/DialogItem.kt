/*
 * Base class for dialogs kept in a page's items list. show() attaches the item and its callback,
 * and dismiss() hands the result to the callback once, then removes the item. Subclasses supply
 * the title, labels and body.
 */
package app.counter.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.counter.ui3.PageViewModel

abstract class DialogItem {
    internal lateinit var page: PageViewModel
    internal var callback: ((Any?) -> Unit)? = null

    open val key: String? get() = null
    abstract val title: String

    open val isTitleHidden: Boolean get() = false
    open val isCancelable: Boolean get() = false
    open val isDismissOnClickOutside: Boolean get() = false
    open val isDismissOnBackPress: Boolean get() = false

    abstract val positiveText: String?
    abstract val negativeText: String?

    @Composable
    abstract fun ColumnScope.Content()

    abstract fun confirm()

    open fun cancel() {
        dismiss(null)
    }

    /**
     * Starts true, so dismiss() before show() returns before touching the lateinit page. show()
     * re-arms it, so the callback fires at most once per show.
     */
    private var dismissed = true

    @Synchronized
    fun dismiss(data: Any?) {
        if (dismissed)
            return
        dismissed = true
        callback?.invoke(data)
        page.items.remove(this)
    }

    fun show(page: PageViewModel, callback: ((Any?) -> Unit)?) {
        this.page = page
        this.callback = callback
        this.dismissed = false
        val items = this.page.items
        // An item with the same key is replaced by this one.
        val index = items.indexOfFirst {
            it.key != null
                    && it.key == this.key
        }
        if (index >= 0)
            items.removeAt(index)
        items.add(this)
    }
}
