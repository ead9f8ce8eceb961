package app.counter.bridge

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.mimetra.app.counter.data.model.categoryIcons

/**
 * One-argument lambdas of the category editor (ContentLambda2 kind 0), picked by kind:
 * 2 is the icon grid's content (a LazyGridScope), 3 takes the typed name.
 */
@Suppress("UNCHECKED_CAST")
class SingleArgLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            2 -> {
                val expanded = first as MutableState<Boolean>
                val icon = second as MutableState<Any?>
                // Folded, the grid shows its first two rows of six; the 展开/收起 button below it
                // flips expanded.
                val icons = if (expanded.value) categoryIcons else categoryIcons.take(12)
                (arg as LazyGridScope).items(icons) { item ->
                    // The picked icon sits on a filled circle; a tap picks another.
                    Box(
                        modifier = Modifier
                            .aspectRatio(1f)
                            .clip(CircleShape)
                            .background(if (icon.value == item) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
                            .clickable { icon.value = item },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(item, style = MaterialTheme.typography.titleLarge)
                    }
                }
            }
            else -> (second as MutableState<String>).value = arg as String
        }
    }
}
