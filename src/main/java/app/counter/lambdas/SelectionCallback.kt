/*
 * Records a select or deselect of id on holder: for kind "more" the id is added to or removed from
 * pendingSelections, otherwise widgetState is set to the id, or cleared to null on deselect.
 */
package app.counter.lambdas


// "more" collects several selected ids; any other kind keeps a single current id.
class SelectionCallback(
    val kind: String,
    val holder: WidgetEvents
) : Function2<String, Boolean, Unit> {
    override fun invoke(
        id: String,
        selected: Boolean
    ) {
        val currentEventState = holder.widgetState
        // Set before the branch, so a non-"more" deselect briefly holds id before it becomes null.
        if (kind != "more") {
            currentEventState.value = id
        }
        val isMore = kind == "more"
        val pendingSelections = holder.pendingSelections
        if (selected) {
            if (isMore) {
                pendingSelections.add(id)
            } else {
                currentEventState.value = id
            }
        } else if (isMore) {
            pendingSelections.remove(id)
        } else {
            currentEventState.value = null
        }
    }
}
