/*
 * Draws thin dividers in the theme's outlineVariant colour: a horizontal hairline built on the
 * Material divider, and a vertical bar exactly one physical pixel wide that fills the available
 * height. The lower-case functions forward to the capitalised ones with the same modifier, so
 * either spelling draws the same divider.
 */
@file:JvmName("SpaceDividerKt")

package app.counter.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SpaceDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier =modifier,
        thickness = Dp.Hairline,
        color = MaterialTheme.colorScheme.outlineVariant
    )
}

@Composable
fun spaceDivider(modifier: Modifier = Modifier) = SpaceDivider(modifier)

@Composable
fun verticalDivider(modifier: Modifier = Modifier) = VerticalDivider(modifier)

@Composable
fun VerticalDivider(modifier: Modifier = Modifier) {
    // Dividing by density turns one pixel back into dp; at density 3, 1.dp / 3 is about 0.33dp,
    // which is 1px.
    Box(
        modifier = modifier
            // One physical pixel wide
            .width(1.dp / LocalDensity.current.density)
            .fillMaxHeight()
            .background(color = MaterialTheme.colorScheme.outlineVariant)
    )
}
