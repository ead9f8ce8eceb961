package app.counter.common

import app.counter.ui.MultiLambda

/**
 * Takes one value. Kind 10: the about page's personalised-recommendation checkbox, handled by the
 * page's MultiLambda branch. Kind 13 (the widget event list of
 * WidgetEvents) is not written yet: that page draws its own list.
 */
class ConsumerLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Turning it off asks first (MultiLambda's branch 10, the about page's handler).
            10 -> MultiLambda(10, first, second)(value)
        }
    }
}
