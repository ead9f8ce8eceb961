/*
 * Composable entry point that collects the event flow as state and picks dark or light mode from
 * the stored theme setting. It then hands the mode, the view model and the state to
 * DarkThemeWrapper.
 */
@file:JvmName("EntryKt")
@file:JvmMultifileClass

package app.counter.ui3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.counter.theme.DarkThemeWrapper
import app.counter.ui.ComposeLambda2
import app.render.ThemeMode


@Composable
fun Entry(
    viewModel: EntryViewModel = hiltViewModel(),
) {
    val state = viewModel.eventRepo.eventsFlow.collectAsState()
    val themeType = viewModel.settingsRepo.localThemeTypeState.value
    val nightMode = ThemeMode.Light
    // One setting value forces dark mode and the other forces light; null or any other value
    // follows the system setting.
    val isDark = when (themeType) {
        "深色" -> true
        "浅色" -> false
        else -> isSystemInDarkTheme()
    }
    DarkThemeWrapper(isDark, ComposeLambda2(14, viewModel, state))
}
