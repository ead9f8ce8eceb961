package app.render

/**
 * The remembered tap callback of an event row (kind 0) or grid cell (kind 1) in LazyItemContent:
 * hands the tapped event to the list's onItemClick.
 */
class CloudService(private val onItemClick: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) = onItemClick(event)
}
