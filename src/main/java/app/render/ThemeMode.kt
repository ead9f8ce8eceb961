package app.render

/** The app's theme choice; label is what the settings store and show. */
enum class ThemeMode(val label: String) {
    Light("浅色"),
    Dark("深色"),
    System("跟随系统"),
}
