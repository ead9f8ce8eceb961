package app.widget

/** The 4x1 widget's page. */
typealias AppWidgetState = com.mimetra.app.counter.appwidgets.pages.AppWidgetPage
