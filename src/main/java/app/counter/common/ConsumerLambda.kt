package app.counter.common

import app.account.AboutAppScreen

/**
 * Takes one value. Kind 10: the about page's personalised-recommendation checkbox stores the new
 * choice (the setting updates the checkbox state too). Kind 13 (the widget event list of
 * WidgetEvents) is not written yet: that page draws its own list.
 */
class ConsumerLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            10 -> (first as AboutAppScreen).settingsRepo.enablePersonalizedRecommend = value as Boolean
        }
    }
}
