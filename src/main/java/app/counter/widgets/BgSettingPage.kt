/*
 * Draws one page of background settings for a pager, and is passed where the pager expects page
 * content. The page index picks which image state and which stored blur value the page reads. User
 * actions go out through callbacks only. The image row hands the whole MutableState plus a target
 * index (0 or 1) to onSelect, so the caller can write the chosen bitmap into it. Because that
 * state is read during composition, writing it recomposes the page and reveals the extra rows.
 * Slider and switch positions come from event fields on each composition, so they move only when
 * the caller updates those fields and a recomposition follows.
 */
package app.counter.widgets

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.BlurOn
import androidx.compose.material.icons.outlined.Contrast
import androidx.compose.material.icons.outlined.Wallpaper
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.data.model.Event

// Pager page content: page 0 edits the event background, any other page the category background.
class BgSettingPage(
    val onSelect: (MutableState<Bitmap?>, Int) -> Unit,
    val firstBitmap: MutableState<Bitmap?>,
    val event: Event,
    val onBlurChange: (Float, Int) -> Unit,
    val onDarkChange: (Boolean) -> Unit,
    val secondBitmap: MutableState<Bitmap?>
) : @Composable (PagerScope, Int) -> Unit {
    /**
     * Compose calls this with the page index as it; scope is not read.
     */
    @Composable
    override fun invoke(
        scope: PagerScope,
        it: Int
    ) {
        // Only index 0 gets the event page; every other index, including 2 or more, falls through
        // to the category page.
        when (it) {
            0 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 0.dp, horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp)
                            .clickable {
                                // Passes the state holder rather than its value, so the callback
                                // can assign the picked bitmap; 0 marks the event background as
                                // the target.
                                onSelect(firstBitmap, 0)
                            },
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Wallpaper,
                            contentDescription = null
                        )
                        // weight(1f) lets the label absorb all spare width, which pushes the
                        // thumbnail and arrow to the row's right edge.
                        Text(
                            text = "图片",
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onSurface,
                            modifier = Modifier.Companion.weight(1f)
                        )
                        // Height is fixed first at 48dp, then width = 48 × (1 / 0.875) ≈ 54.9dp,
                        // giving a slightly wide thumbnail.
                        val modifier = Modifier
                            .height(48.dp)
                            .aspectRatio(1f / 0.875f, matchHeightConstraintsFirst = true)
                        // The box keeps its size even with no bitmap, so the arrow does not shift
                        // when an image arrives.
                        Box(
                            modifier = modifier,
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Reading firstBitmap.value here subscribes this composition to it, so
                            // assigning a bitmap redraws the thumbnail.
                            if (firstBitmap.value != null) {
                                // The non-null check just above is what the !! relies on; Crop
                                // fills the box and trims overflow, then the 4dp rounded clip is
                                // applied.
                                Image(
                                    bitmap = firstBitmap.value!!.asImageBitmap(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(RoundedCornerShape(4.dp)),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                        Icon(
                            Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                            contentDescription = null
                        )
                    }
                    // Separator under the image row; it is drawn whether or not an image is set.
                    spaceDivider()
                    // The blur and color rows exist only after an image is chosen; clearing
                    // firstBitmap back to null removes them again.
                    if (firstBitmap.value != null) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.BlurOn,
                                contentDescription = null
                            )
                            Text(
                                text = "模糊",
                                style = MaterialTheme.typography.titleMedium,
                                color = MaterialTheme.colorScheme.onSurface
                            )
                            // A missing bg or missing blur both map to 0f, which puts the thumb at
                            // the left end; a stored 30 shows as 30f.
                            val blur = event.bg?.blur?.toFloat() ?: 0f
                            // Inside onValueChange, it is the slider value, not the page index, so
                            // the target 0 is passed literally; the callback fires repeatedly
                            // while dragging, with values from 0f to 75f.
                            Slider(
                                value = blur,
                                onValueChange = {
                                    onBlurChange(it, 0)
                                },
                                valueRange = 0f..75f,
                                modifier = Modifier.padding(vertical = 0.dp, horizontal = 12.dp)
                            )
                        }
                        // Separates the blur row from the color row; both sit inside the
                        // image-present block.
                        spaceDivider()
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.Contrast,
                                contentDescription = null
                            )
                            // weight(1f) pushes the state label and switch to the right.
                            Text(
                                text = "颜色",
                                style = MaterialTheme.typography.titleMedium,
                                color = MaterialTheme.colorScheme.onSurface,
                                modifier = Modifier.Companion.weight(1f)
                            )
                            // When dark is true the first string is shown; when it is false, or bg
                            // or dark is null, the second string is shown.
                            Text(
                                text = if (event.bg?.dark == true) "浅色" else "深色",
                                style = MaterialTheme.typography.titleMedium,
                                color = MaterialTheme.colorScheme.onSurface
                            )
                            // A null bg or null dark shows the switch as checked. The callback
                            // gets only the new checked value and no index, since this row exists
                            // only on page 0.
                            Switch(
                                checked = event.bg?.dark ?: true,
                                onCheckedChange = {
                                    onDarkChange(it)
                                }
                            )
                        }
                    }
                }
            }

            else -> {
                // The category page repeats the image and blur rows but has no color row.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 0.dp, horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp)
                            .clickable {
                                // Index 1 tells the callback to target the category background
                                // instead of the event.
                                onSelect(secondBitmap, 1)
                            },
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Wallpaper,
                            contentDescription = null
                        )
                        Text(
                            text = "图片",
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onSurface,
                            modifier = Modifier.Companion.weight(1f)
                        )
                        // A portrait 9:16 box: height fixed at 48dp, so width is 48 × 9 / 16 =
                        // 27dp.
                        Box(
                            modifier = Modifier
                                .height(48.dp)
                                .aspectRatio(9f / 16f, matchHeightConstraintsFirst = true),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Reading secondBitmap.value subscribes the page to it, so a later
                            // assignment from the selection callback redraws the thumbnail.
                            if (secondBitmap.value != null) {
                                // The !! relies on the check above; the same crop and 4dp clip as
                                // page 0 are applied.
                                Image(
                                    bitmap = secondBitmap.value!!.asImageBitmap(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(RoundedCornerShape(4.dp)),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                        Icon(
                            imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                            contentDescription = null
                        )
                    }
                    // Always drawn under the image row, even when no category image is set.
                    spaceDivider()
                    // Hides the blur row until a category image exists.
                    if (secondBitmap.value != null) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.BlurOn,
                                contentDescription = null
                            )
                            Text(
                                text = "模糊",
                                style = MaterialTheme.typography.titleMedium,
                                color = MaterialTheme.colorScheme.onSurface
                            )
                            // The category itself is read without a safe call; only its blur may
                            // be null, and null maps to 0f.
                            val blur = event.category.blur?.toFloat() ?: 0f
                            // Here too the slider value arrives as it and the target is fixed at
                            // 1, so blur changes go to the category. The range is the same 0f to
                            // 75f as page 0.
                            Slider(
                                value = blur,
                                onValueChange = {
                                    onBlurChange(it, 1)
                                },
                                valueRange = 0f..75f,
                                modifier = Modifier.padding(vertical = 0.dp, horizontal = 12.dp)
                            )
                        }
                        // Trailing separator after the blur row; it sits inside the condition, so
                        // it appears only together with that row.
                        spaceDivider()
                    }
                }
            }
        }
    }
}
