package app.counter.lambdas

/** The widget setting page's route is named after its page class. */
typealias WidgetSettingRoute = WidgetSettingContent2
