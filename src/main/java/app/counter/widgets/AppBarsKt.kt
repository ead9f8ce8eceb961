/*
 * Wraps the Material 3 top app bar with the app's colour defaults. The JvmName annotations fix the
 * Java-facing names as AppBarsKt and TitleBar.
 */
@file:JvmName("AppBarsKt")

package app.counter.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("TitleBar")
internal fun TitleBar(
    title: String,
    transparent: Boolean = false,
    contentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The container is either fully transparent or primaryContainer. contentColor is applied to
    // the title, the navigation icon and the action icons alike, so one light colour over a
    // transparent bar recolours all three at once.
    TopAppBar(
        { Column { Text(title) } },
        navigationIcon = navigationIcon,
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (transparent) Color.Transparent
            else MaterialTheme.colorScheme.primaryContainer,
            titleContentColor = contentColor,
            navigationIconContentColor = contentColor,
            actionIconContentColor = contentColor,
        ),
    )
}
