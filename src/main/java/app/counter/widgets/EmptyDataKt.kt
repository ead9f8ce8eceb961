/*
 * Shows a centred placeholder for an empty list. It stacks a grayscale app logo, the app name in
 * the outline colour and an outlined add button that calls onClick. The children are spaced 12 dp
 * apart, with extra padding above and below the column.
 */
package app.counter.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.R

/**
 * 空数据样式控件
 */
@Composable
fun EmptyData(onClick: () -> Unit) {
    // spacedBy puts 12 dp between each pair of children. The button's own 24 dp top padding adds
    // to its gap, so it sits 36 dp below the name.
    Column(
        Modifier.fillMaxWidth().padding(top = 40.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.app_logo),
            modifier = Modifier.size(96.dp).clipWithRadius(20),
            contentDescription = null,
            colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply {
                // Saturation 0 keeps the logo's shapes and brightness but drops all of its colour.
                setToSaturation(0F)
            })
        )
        // The name is a fixed string rather than a string resource, so it stays the same in every
        // locale.
        Text("mDays", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.titleMedium)
        // onClick is passed positionally as the button's first argument. The button holds only an
        // add icon with no text.
        OutlinedButton(
            onClick,
            Modifier.padding(top = 24.dp),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
            content = {
                Icon(Icons.Rounded.Add, contentDescription = null)
            }
        )
    }
}
