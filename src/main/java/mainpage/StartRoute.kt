package mainpage

/** The start destination of the tab graph inside MainScreen: the Home tab. */
typealias StartRoute = app.render.Home
