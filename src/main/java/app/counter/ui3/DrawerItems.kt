/*
 * Draws one row of a navigation drawer. The row holds a leading avatar, vector icon or text glyph,
 * then a single-line label that fills the remaining width, then a trailing marker chosen by the
 * sign of badge. The label colour comes from an explicit tint or from the selection state. The two
 * composition locals read null wherever no provider encloses the reader.
 */
package app.counter.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

object DrawerItems {
    /**
     * Typed as Any?, so a reader must check or cast what it gets.
     */
    val LocalDrawerItemTint = compositionLocalOf<Any?> { null }
    // The drawer state of MainScreen, read by the tabs' menu buttons.
    val LocalDrawerItemBadge = compositionLocalOf<DrawerState?> { null }

    /**
     * Unless avatar is true, icon must be an ImageVector or a String, because any other value,
     * null included, fails the String cast in the last branch. content is drawn only when badge is
     * negative.
     */
    @Composable
    fun DrawerItem(
        icon: Any?,
        label: String,
        badge: Int,
        selected: Boolean = false,
        tint: Color? = null,
        avatar: Boolean = false,
        content: @Composable (() -> Unit)? = null,
    ) {
        // An explicit tint always wins. Otherwise a selected row uses onSecondaryContainer and an
        // unselected one uses onSurfaceVariant. Only the label takes this colour, since the
        // leading vector icon always keeps onSurfaceVariant.
        val color = tint ?: if (!selected) {
            MaterialTheme.colorScheme.onSurfaceVariant
        } else {
            MaterialTheme.colorScheme.onSecondaryContainer
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (avatar) {
                AvatarImage(icon, Modifier.size(24.dp).clip(CircleShape), ContentScale.Crop)
            } else if (icon is ImageVector) {
                Icon(icon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            } else {
                Text(icon as String, style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.onSurface)
            }
            // weight(1f) gives the label whatever width the icon, the badge and the 12dp gaps
            // leave. A long label is cut to one line and ends in an ellipsis.
            Text(
                label,
                modifier = Modifier.weight(1f),
                color = color,
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The sign of badge picks the trailing part. A badge of 3 draws a small rounded pill
            // reading "3", and 0 draws nothing. A negative value shows a chevron with the optional
            // content stacked below it.
            if (badge > 0) {
                Box(
                    modifier = Modifier.background(MaterialTheme.colorScheme.outline, RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        badge.toString(),
                        style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold),
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            } else if (badge < 0) {
                Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Icon(Icons.Outlined.ChevronRight, contentDescription = null)
                    content?.invoke()
                }
            }
        }
    }
}
