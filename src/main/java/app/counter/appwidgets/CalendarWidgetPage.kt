package app.counter.appwidgets

/** The calendar widget's page is the Glance calendar widget. */
typealias CalendarWidgetPage = app.widget.CalendarGlanceWidget
