package app.render

/**
 * The app's theme choice. The label is what SettingsViewModel stores and what Entry compares:
 * "深色" forces dark, "浅色" forces light, and any other label follows the system setting.
 */
enum class ThemeMode(val label: String) {
    Light("浅色"),
    Dark("深色"),
    System("跟随系统"),
}
