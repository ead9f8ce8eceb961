package app.counter.ui

/**
 * The share step of the screenshot page's switch (MultiLambda kind 7): hands the switch's new
 * value to its callback, at once or after the watermark dialog and ad.
 */
internal class ShareCallback(
    private val kind: Int,
    private val value: Boolean,
    private val callback: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
