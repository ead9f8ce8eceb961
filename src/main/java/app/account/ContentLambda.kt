/*
 * Wraps a string and a style code in an object that is itself a composable lambda, so a caller can
 * pass it straight into a content slot without writing a lambda. Each recomposition branches once
 * on kind. Kind 2 reads the text as a widget size key and picks both the caption and the icon from
 * it.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarViewWeek
import androidx.compose.material.icons.outlined.TableRows
import androidx.compose.material.icons.outlined.Window
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.R

/**
 * Renders text in a style chosen by kind: 0 plain, 1 bodyLarge, 2 widget-size label with icon, 3
 * single ellipsized line, 4 waiting-dialog card. Any other kind falls back to bodyLarge.
 * The bottom bar's labels (ScreenLambda) use kind 1.
 */
class ActionRunnerLabel(private val text:String, private val kind:Int) : @Composable () -> Unit {
    /**
     * Compose calls this as the slot content. Text and kind are fixed at construction, so changing
     * the label needs a new instance.
     */
    @Composable
    override fun invoke() {
        when(kind){
            0 -> Text(
                text,
            )
            1-> Text(
                text,
                style = MaterialTheme.typography.bodyLarge,
            )
            2-> Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // "list" gets a fixed caption, and any other text gets a suffix added, so "2x2"
                // shows as "2x2-事件".
                Text(
                    text = if(text=="list") "4x3-列表" else "$text-事件",
                    color = MaterialTheme.colorScheme.onSurfaceVariant, // 适配深/浅色
                    style = MaterialTheme.typography.labelLarge // 辅助文字样式
                )

                // Only "4x3" uses the bundled drawable. "4x1" gets the week calendar icon, "2x2"
                // the window icon, and anything else, "list" included, falls back to table rows.
                if(text == "4x3"){
                    Icon(
                        painter = painterResource(R.drawable.four_by_three),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.outline,
                    )
                } else Icon(
                    imageVector = if(text == "4x1") Icons.Outlined.CalendarViewWeek else
                        if(text == "2x2") Icons.Outlined.Window else
                            Icons.Outlined.TableRows,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.outline,
                )
            }
            3->Text(
                text = text,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The surface is 80% opaque, so the screen behind stays faintly visible. It has no
            // fixed size and wraps the spinner and the text.
            4 -> {
                // 等待弹窗的内容
                Surface(
                    modifier = Modifier,
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.surface.copy(alpha = 0.8f),
                    tonalElevation = 6.dp,
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp, 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // No progress value is passed, so the spinner is indeterminate.
                        CircularProgressIndicator()
                        Text(
                            text = text,
                            color = MaterialTheme.colorScheme.onSurfaceVariant, // 适配深/浅色
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            else -> Text(
                text,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }

}
