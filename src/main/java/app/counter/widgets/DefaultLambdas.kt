package app.counter.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Shared composable bodies: the back arrow that the top bars' back buttons show. */
object DefaultLambdas {
    val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
    }
}
