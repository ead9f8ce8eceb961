package app.counter.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/** A status bar colour and whether its icons are drawn light (PageViewModel.statusBarColor). */
typealias ColorStop = Pair<Color, Boolean>

/**
 * The app theme: the dark or light colour scheme around [content], a composable in its compiled
 * form (Composer, changed flags), such as Entry's ComposeLambda2.
 */
@Composable
fun DarkThemeWrapper(isDark: Boolean, content: (Any?, Any?) -> Any?) {
    MaterialTheme(colorScheme = if (isDark) darkColorScheme() else lightColorScheme()) {
        content(currentComposer, 0)
    }
}
