package util

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.counter.widgets.roundedClip

/** Clips to rounded corners of radius dp and fills the clipped area with color. */
fun Modifier.clip(radius: Float, color: Color): Modifier = roundedClip(radius).background(color)
