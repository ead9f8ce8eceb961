/*
 * Draws a CategoryBgPage as a transparent Scaffold around a LazyColumn of background items. The
 * page's selectedIds drives both controls. A delete button fades in while anything is selected and
 * hands the page to BgDeleteFlowJob. For the Picture and Music categories, a "clear selected"
 * button sits above the items and hands the page to BgClearFlowJob.
 */
package app.counter.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.data.model.BgCategory

/**
 * 壁纸分类页面
 */

@Composable
fun CategoryBgPage.Content() {
    // Only a change between empty and non-empty alters this value, so adding a second id does not
    // invalidate its readers.
    val selected by remember {
        derivedStateOf {
            selectedIds.isNotEmpty()
        }
    }
    // Zero insets and a transparent container let the page sit inside its parent's layout and
    // background.
    Scaffold(
        contentWindowInsets = WindowInsets(0.dp),
        containerColor = Color.Transparent,
        floatingActionButton = {
            AnimatedVisibility(
                visible = selected,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // This button is composed only while selected is true; clicking it passes the page
                // to BgDeleteFlowJob.
                FloatingActionButton(
                    onClick = {
                        BgDeleteFlowJob(this)
                    },
                ) {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = "删除",
                    )
                }
            }
        }
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
        ) {
            // Only the Picture and Music categories get the clear button; any other category shows
            // just the items.
            if (category() == (BgCategory.Picture).value || category() == (BgCategory.Music).value) {
                item {
                    // The button stays visible but disabled while nothing is selected, unlike the
                    // delete button, which is removed. Inside item the receiver is LazyItemScope,
                    // so the page is reached as this@Content.
                    Button(
                        modifier = Modifier
                            .padding(24.dp)
                            .fillMaxWidth(),
                        enabled = selectedIds.isNotEmpty(),
                        elevation = ButtonDefaults.buttonElevation(4.dp),
                        shape = RoundedCornerShape(8.dp),
                        onClick = {
                            BgClearFlowJob(this@Content)
                        },
                        content = {
                            Text(text = "清除已选项目")
                        }
                    )
                }
            }
            // Adds the item rows after the optional button, in the same LazyColumn scope.
            BgItemComposables()
        }
    }
}
