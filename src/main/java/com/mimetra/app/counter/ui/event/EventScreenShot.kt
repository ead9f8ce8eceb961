/*
 * Renders one event as a shareable card page, with two display switches and an unlock button
 * beneath it. Content finds the event from the page arguments and the repository's event list, and
 * asks the repository to load while there is no match. It then stacks ScreenShotContent over
 * Footer. Footer's switches write the class-level categoryBackground and showOtherInfo state,
 * which ScreenShotContent reads to choose the background image, padding and extra branding rows.
 * Each switch only passes a change through when unlocked is true, and Footer's button sets
 * unlocked from the page type.
 */
package com.mimetra.app.counter.ui.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bookmark
import androidx.compose.material.icons.outlined.SelectAll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.ui.Page
import events.EventItem
import events.loadAvatar
import events.loadBackground
import kotlin.jvm.internal.o
import repository.DialogRepository
import repository.EventRepository
import repository.SettingsRepository
import repository.UserRepository
import screenshot.ScreenShotState
import screenshot.rememberScreenShotState
import theme.DividerColor
import theme.LinkColor
import theme.TitleColor
import widget.SettingDivider
import widget.inset
import widget.resized
import java.lang.ref.WeakReference

/**
 * Display options live in class fields rather than in remembered state, so Footer and
 * ScreenShotContent see the same values; settingsRepo is only a constructor parameter and is not
 * kept.
 */
class EventScreenShot(
    val eventRepo: EventRepository,
    settingsRepo: SettingsRepository,
    val dialogRepo: DialogRepository,
    val userRepo: UserRepository,
) : Page() {


    /**
     * Renders nothing until the requested event is found; the screenshot state is only created on
     * the path where an event exists.
     */
    @Composable
    override fun Content() {
        // Read once for the life of this composition; a later change to args does not recompute
        // it.
        val isDownload = remember { args?.get("type") == "download" }
        val events by eventRepo.store.events.collectAsState()
        // Recomputed whenever the collected list changes, so an event that arrives after load() is
        // picked up; a missing eventId yields null.
        val event = remember(events) {
            val id = args?.get("eventId")
            if (id != null) {
                events.find { it.id == id }
            } else null
        }
        if (event == null) {
            // Keyed on Unit, so load() runs once while this branch stays in composition and is
            // cancelled when the event is found and the branch leaves. If the list loads but holds
            // no matching id, no second load is started and the page stays empty.
            LaunchedEffect(Unit) {
                eventRepo.load()
            }
            return
        }

        // Assigned on every composition that reaches here; shotState is lateinit, so reading it
        // before an event has been found throws.
        shotState = rememberScreenShotState(this)
        Scaffold(
            topBar = {
                Text(text = "", modifier = Modifier.padding(0.dp))
            },
            content = { padding ->
                Column(modifier = Modifier.padding(padding)) {
                    ScreenShotContent(event)
                    Footer(isDownload)
                }
            }
        )
    }

    @Composable
    fun Footer(isDownload: Boolean){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Writes categoryBackground directly; ScreenShotContent reads it through
            // getCategoryBackground, so this switch controls the painted background and the card
            // padding.
            SettingItem(Icons.Outlined.SelectAll, "显示分类背景", getCategoryBackground(), {
                categoryBackground.value = it
            })
            SettingDivider()
            // Adds or removes the banner and branding row in the card, and changes the vertical
            // padding from 48dp to 12dp when the category background is on.
            SettingItem(
                Icons.Outlined.Bookmark, "显示其他信息", showOtherInfo.value, {
                    showOtherInfo.value = it
                })
            SettingDivider()

            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp, vertical = 24.dp), contentAlignment =  Alignment.TopStart){
                // Sets unlocked to whether the page was opened with type "download"; from any
                // other type a click sets it to false.
                Button(modifier = Modifier.fillMaxWidth(),onClick = {
                    unlocked = isDownload
                }) {
                    Text("立即免费获取 👉")
                }

            }
        }


    }

    @Composable
    fun ScreenShotContent(event: Event) {
        // Null until the background load finishes, so the card is laid out without the image until
        // then.
        var bitmap by remember { mutableStateOf<ImageBitmap?>(null) }
        var avatarBitmap by remember { mutableStateOf<ImageBitmap?>(null) }
        // Keyed on Unit, so the images load once for this composition even if a different event is
        // later passed in; the background is fetched before the avatar.
        LaunchedEffect(Unit) {
            bitmap = loadBackground(event)
            avatarBitmap = loadAvatar(event)
        }

        // IntrinsicSize.Min makes the height follow the content, so the painted background fills
        // the card's measured area instead of deciding it.
        var modifier: Modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
        // Both conditions are needed: the switch may be on before the bitmap arrives, and the
        // bitmap is ignored while the switch is off. The null check here is what lets bitmap!!
        // hold.
        if (getCategoryBackground() && bitmap != null) {
            // sizeToIntrinsics = false keeps the bitmap's pixel size out of the measurement, and
            // Crop scales the image to cover the whole card, cutting off the overflow.
            modifier = modifier.paint(
                BitmapPainter(bitmap!!),
                sizeToIntrinsics = false,
                contentScale = ContentScale.Crop
            )
        }

        Column(
            modifier = modifier
                .run {
                    // Padding is only added when a background is shown, leaving a margin of image
                    // around the content; for example, background on and other info off gives 24dp
                    // at the sides and 48dp at top and bottom.
                    if (getCategoryBackground()) {
                        padding(horizontal = 24.dp, vertical = if (showOtherInfo.value) 12.dp else 48.dp)
                    } else {
                        this
                    }
                },
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The banner is tinted with onPrimary and followed by a hairline divider, and both
            // appear only when other info is on.
            if (showOtherInfo.value) {
                Image(
                    painterResource(R.drawable.banner),
                    null,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
                )
                HorizontalDivider(thickness = Dp.Hairline, color = DividerColor)
            }

            // The second argument tells the item whether the category background is drawn behind
            // it.
            EventItem(event, getCategoryBackground(), true)

            if (showOtherInfo.value) {
                // The middle column takes weight 1f, so the 48dp logo stays at the start and the
                // 64dp QR code at the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painterResource(R.drawable.logo),
                        null,
                        modifier = o.d(Modifier.size(48.dp), 8f).inset(8.dp)
                    )
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(text = "mDays-纪念日与倒计时", color = TitleColor, style = MaterialTheme.typography.titleMedium.resized())
                        Text(text = "立即免费获取 👉", color = LinkColor, style = MaterialTheme.typography.labelLarge.resized())
                    }
                    Image(
                        painterResource(R.drawable.qrcode),
                        null,
                        modifier = Modifier.size(64.dp)
                    )
                }
            }
        }
    }

    /**
     * The badge and the switch behaviour depend on the class-level unlocked flag, not on any
     * parameter.
     */
    @Composable
    fun SettingItem(icon: ImageVector, title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(
            modifier = Modifier.padding(vertical = 8.dp), // 菜单项的内边距
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 图标
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant // 图标颜色
            )
            // weight(1f) lets the title take the remaining width, pushing the badge and switch to
            // the end.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = MaterialTheme.colorScheme.onSurface, // 文字颜色
                style = MaterialTheme.typography.titleMedium
            )
            // The badge shows "VIP" on tertiaryContainer while locked and "已解锁" on outline once
            // unlocked.
            Text(

                modifier = Modifier
                    .background(if (!unlocked) MaterialTheme.colorScheme.tertiaryContainer else MaterialTheme.colorScheme.outline, RoundedCornerShape(2.dp))
                    .padding(horizontal = 2.dp),
                text = if (!unlocked) "VIP" else "已解锁",
                color = MaterialTheme.colorScheme.onPrimaryContainer, // 文字颜色
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
            // The switch always shows checked as passed in; a toggle while locked is dropped, so
            // the caller's state and the shown position stay unchanged.
            Switch(
                checked = checked,
                onCheckedChange = {
                    // VIP options only change once unlocked
                    if (unlocked) onCheckedChange(it)
                }
            )

        }

    }


    /**
     * Starts true, so the background is shown by default; kept as Compose state so reads in
     * composables track changes.
     */
    private val categoryBackground = mutableStateOf(true)

    /**
     * Read by both Footer and ScreenShotContent; reading through this getter subscribes the
     * calling composable to categoryBackground.
     */
    fun getCategoryBackground(): Boolean {

        return categoryBackground.value
    }

    /**
     * Starts true; public, and read directly by Footer and ScreenShotContent.
     */
    val showOtherInfo = mutableStateOf(true)


    lateinit var shotState: ScreenShotState
    var hostRef: WeakReference<Any>? = null
    /**
     * Starts false, so both switches ignore toggles until Footer's button is pressed on a
     * download-type page.
     */
    var unlocked = false

}
