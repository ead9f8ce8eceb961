package app.counter.lambdas

/**
 * A single-event widget's day-count unit (the "时间单位" menu: 天, 周, 月, 年). index is the
 * EventOccurrence.formatDisplay kind; WidgetDataState.dataUnit stores it as code.
 */
enum class NavGraphRoutes(val index: Int, val label: String) {
    Day(0, "天"),
    Week(3, "周"),
    Month(2, "月"),
    Year(1, "年");

    val code: Int get() = index

    companion object {
        /** The units in index order, so units[dataUnit] is a widget's stored unit. */
        val units: List<NavGraphRoutes> = entries.sortedBy { it.index }
    }
}

/** The name the widget save action and the unit menu give the unit. */
typealias WidgetSettingContent3 = NavGraphRoutes
