package app.counter.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.counter.widgets.roundedBackground

/** modifier filled with color inside rounded corners of radius dp (roundedBackground). */
fun clipBackground(radius: Float, modifier: Modifier, color: Color): Modifier =
    roundedBackground(radius, modifier, color)
