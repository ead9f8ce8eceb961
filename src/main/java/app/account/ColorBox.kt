@file:JvmName("ColorBox")

package app.account

import androidx.compose.ui.graphics.Color

/** Color.box-impl for the Java callers in this package: the colour as an object. */
@JvmName("box_impl")
fun colorBoxImpl(value: Color): Color? = value
