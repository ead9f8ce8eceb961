package theme

import androidx.compose.ui.unit.sp

/** Text sizes of the home-screen widgets. */
object TextSizes {
    val Icon = 20.sp
    val Title = 14.sp
    val Caption = 11.sp
    val L = 18.sp
    val small = 12.sp
}
