/*
 * Renders the preview screen for one Background as two composable pieces, a title-bar action and
 * the main screen body, both packed into a single Function3 object. Which piece runs is fixed at
 * construction by kind, and invoke dispatches to the matching composable lambda. The body stacks
 * the background image, a column of name, tag chips and action buttons, and a footer line. Every
 * clickable element passes the shared viewModel and background to BackgroundNavAction with its own
 * integer code. The faded flag both reveals the title-bar action and disables and dims the wide
 * action button.
 */
package app.counter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import app.counter.event.BackgroundPosition
import app.counter.widgets.BgImage
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.BgCategory

/**
 * kind 0: title bar actions (receiver [RowScope]);
 * kind 1: screen content (argument [PaddingValues]).
 */
class BgPreviewContentLambda private constructor(
    val kind: Int,
    val faded: Boolean,
    val viewModel: HostContext,
    val background: Background,
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Builds the kind 1 instance; it differs from the next constructor only in parameter order, so
     * swapping the argument order silently switches which composable the object renders.
     */
    constructor(background: Background, viewModel: HostContext, faded: Boolean) :
            this(1, faded, viewModel, background)

    /**
     * Builds the kind 0 instance; same three parameters as above, in a different order.
     */
    constructor(faded: Boolean, viewModel: HostContext, background: Background) :
            this(0, faded, viewModel, background)

    /**
     * Stored once per instance so invoke can cast it to the raw three-argument function form; the
     * RowScope receiver arrives as invoke's first argument.
     */
    private val titleBar: @Composable RowScope.() -> Unit = { TitleBar(this) }

    /**
     * Receives the scaffold's PaddingValues as invoke's first argument.
     */
    private val content: @Composable (PaddingValues) -> Unit = { values -> Content(values) }

    @Composable
    internal fun TitleBar(scope: RowScope) {
        // With faded false the title bar gets no action at all.
        if (faded) {
            // remember keyed on viewModel and background keeps the same click handler across
            // recompositions until either key changes.
            TextButton(
                onClick = remember(viewModel, background) { BackgroundNavAction(viewModel, background, 0) },
                content = BgPreviewLambdas.bgCardLambda,
            )
        }
    }

    @Composable
    internal fun Content(values: PaddingValues) {
        // BottomCenter alignment only affects children smaller than the Box, which puts the footer
        // text at the bottom edge; children are drawn in order, so the footer paints over the
        // image.
        Box(
            modifier = Modifier.Companion
                .fillMaxSize()
                .padding(values),
            contentAlignment = Alignment.Companion.BottomCenter
        ) {
            // Drawn first so every later child overlays the image.
            BgImage(background.fileName, BackgroundPosition.High)
            // Fills the Box minus 64dp top and bottom; the tag row's weight below absorbs spare
            // height, pushing the button row to the bottom of this column.
            Column(
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .padding(vertical = 64.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.CenterHorizontally
            ) {
                // The shadow is black at 25% alpha, offset 4 down with blur 4, to keep the name
                // legible over any image.
                Text(
                    text = background.name,
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.headlineMedium.copy(
                        shadow = Shadow(
                            color = Color.Companion.Black.copy(0.25f),
                            offset = Offset(0f, 4f),
                            blurRadius = 4f
                        )
                    ),
                )
                // weight(1f) takes all vertical space the name and button row leave, so the chips
                // stay under the name while the buttons sink to the bottom.
                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(top = 8.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Companion.CenterHorizontally),
                    verticalAlignment = Alignment.Companion.Top
                ) {
                    //是否免费
                    if (!background.isFree) {
                        // Shown only for backgrounds that are not free; clipping before background
                        // and clickable keeps both the fill and the ripple inside the 12dp rounded
                        // corners.
                        Box(
                            modifier = Modifier.Companion
                                .clip(RoundedCornerShape(12.dp))
                                .background(MaterialTheme.colorScheme.tertiaryContainer)
                                .clickable(
                                    onClick = remember(viewModel, background) {
                                        // Code 5 distinguishes this chip's action from the other
                                        // controls.
                                        BackgroundNavAction(viewModel, background, 5)
                                    }
                                )
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Companion.TopStart,
                        ) {
                            // Fixed label; no other field of the background feeds this chip.
                            Text(
                                text = "VIP",
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }

                    //一级分类
                    if (background.category1 != BgCategory.None) {
                        // Hidden when category1 is BgCategory.None, so a background with no
                        // categories shows at most the VIP chip.
                        Box(
                            modifier = Modifier.Companion
                                .clip(RoundedCornerShape(12.dp))
                                .background(MaterialTheme.colorScheme.outline.copy(0.6f))
                                .clickable(
                                    onClick = remember(viewModel, background) {
                                        // Code 1 for the first category chip.
                                        BackgroundNavAction(viewModel, background, 1)
                                    }
                                )
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Companion.TopStart,
                        ) {
                            // Label comes from the category's value property.
                            Text(
                                text = background.category1.value,
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }

                    //二级分类
                    if (background.category2 != BgCategory.None) {
                        // Same chip layout as category1 but keyed on category2 and its own None
                        // check.
                        Box(
                            modifier = Modifier.Companion
                                .clip(RoundedCornerShape(12.dp))
                                .background(MaterialTheme.colorScheme.outline.copy(0.6f))
                                .clickable(
                                    onClick = remember(viewModel, background) {
                                        // Code 2 for the second category chip.
                                        BackgroundNavAction(viewModel, background, 2)
                                    }
                                )
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Companion.TopStart,
                        ) {
                            // Label comes from category2's value property.
                            Text(
                                text = background.category2.value,
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
                // 24dp padding and 24dp spacing; the first button keeps its natural width and the
                // second takes whatever width remains.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Code 3; its content comes from BgPreviewLambdas.
                    Button(
                        onClick = remember(viewModel, background) { BackgroundNavAction(viewModel, background, 3) },
                        colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.primaryContainer),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
                        content = BgPreviewLambdas.bgPreviewLambda,
                    )
                    // When faded, enabled is false so the disabled tertiary colors apply, and
                    // alpha 0.75 dims it further; clicks are ignored in that state.
                    Button(
                        modifier = Modifier
                            .weight(1f)
                            .let {
                                // Non-faded keeps the modifier unchanged, so opacity stays full.
                                if (faded) it.alpha(0.75f)
                                else it
                            },
                        onClick = remember(viewModel, background) { BackgroundNavAction(viewModel, background, 4) },
                        enabled = !faded,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                            contentColor = MaterialTheme.colorScheme.onPrimary,
                            disabledContainerColor = MaterialTheme.colorScheme.tertiary,
                            disabledContentColor = MaterialTheme.colorScheme.onTertiary,
                        ),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
                        content = { with(ActionButtonContent(faded, 0)) { Content() } },
                    )
                }
            }
            // Footer notice drawn last, so it sits above the image at the bottom center of the
            // padded area.
            Text(
                modifier = Modifier.padding(vertical = 8.dp),
                text = "· " + "图片来自开源或互联网整理，如侵权请联系官方进行删除",
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    // Composable lambdas are compiled to functions that also take the Composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Composer, p3: Int) {
        // Any kind other than 0 falls to the content branch, so only 0 selects the title bar.
        when (kind) {
            // The cast works because p1 is the RowScope receiver in this branch; passing
            // PaddingValues here would fail at the receiver use.
            0 -> (titleBar as Function3<Any?, Composer, Int, Unit>).invoke(p1, p2, p3)
            else -> (content as Function3<Any?, Composer, Int, Unit>).invoke(p1, p2, p3)
        }
    }
}
