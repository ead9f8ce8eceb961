package app.counter.ui2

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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import app.counter.auth.AccountManager
import app.counter.auth.EventRepository
import app.counter.auth.SettingsViewModel
import app.counter.auth.TaskTracker
import com.mimetra.app.counter.data.model.Event
import app.counter.event.GalleryUtil
import app.counter.event.ImageSaver
import app.counter.theme.AppColors
import app.counter.ui.ActionInvoker
import app.counter.ui.PayOptionClick
import app.counter.ui.ShareIconContent
import app.counter.ui.SheetContentLambda
import app.counter.ui3.PageViewModel
import app.counter.widgets.clipContentShadow
import app.counter.widgets.boxShadow
import app.counter.widgets.spaceDivider
import app.counter.widgets.textShadowDefault
import java.lang.ref.WeakReference

/**
 * Screen model that renders a shareable card for one event, kept as a PageViewModel so the toggles
 * below outlive single compositions. The constructor repositories are held as fields and read from
 * the composables.
 */
class EventScreenShot(
    val eventRepo: EventRepository,
    settingsRepo: SettingsViewModel,
    val dialogRepo: TaskTracker,
    val userRepo: AccountManager
) : PageViewModel() {

    /**
     * Reassigned from GalleryUtil.rememberGallery on every composition where an event was found,
     * so it is null before the first such pass.
     */
    var gallery: ImageSaver? = null
    /**
     * Compose state that starts true. isCategoryShown reads it, so both the background painting
     * and the outer padding in ScreenShotContent recompose when it flips.
     */
    val showCategoryState = mutableStateOf(true)

    /**
     * Also starts true. It decides whether the header image, divider and bottom row are drawn, and
     * it picks 12dp or 48dp vertical padding.
     */
    val showOtherInfoState = mutableStateOf(true)
    var activityRef2: WeakReference<*>? = null
    /**
     * A plain field, not Compose state. SettingItem reads it during composition to pick the badge
     * text and colour.
     */
    var unlocked = false


    @Composable
    override fun content() {
        // Remembered once without keys. It is false when argMap is null or the "type" entry is
        // missing or different.
        val isDownloadType =
            remember { argMap?.get("type") == "download" }


        // Looked up once from the current snapshot of eventsFlow, so later emissions do not
        // refresh it. It is null when argMap is null, "eventId" is absent, or no event has that
        // id.
        val selectedItem = remember {
            argMap?.get("eventId")?.let {
                eventRepo.eventsFlow.value.firstOrNull { item -> item.id == it }
            }
        }

        // Leaving is done inside LaunchedEffect(Unit) so argMap is cleared and the back stack is
        // popped once, after composition, and not as a side effect during composition.
        if (selectedItem == null) {
            LaunchedEffect(Unit) {
                argMap = null
                navController.popBackStack()
            }
        } else {
            gallery = GalleryUtil.rememberGallery(this)
            // The returned ContentLambda2 is invoked directly with the scaffold padding, the
            // current composer and 0, instead of through a composable call.
            Scaffold(
                topBar = { ShareIconContent(isDownloadType, 1) },
            ) { padding ->
                ContentLambda2(0, this, isDownloadType, selectedItem)(padding, currentComposer, 0)
            }
        }
    }

    /**
     * The unlocked parameter shadows the field of the same name. The button uses the parameter,
     * while SettingItem badges still read the field.
     */
    @Composable
    fun Footer(unlocked: Boolean) {


        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The checked value comes from isCategoryShown(), so the switch follows
            // showCategoryState. The index passed to StateFlagSetter differs between the two
            // items.
            SettingItem(
                Icons.Outlined.SelectAll,
                "显示分类背景",
                isCategoryShown(),
                StateFlagSetter(this@EventScreenShot, 0)
            )
            spaceDivider()
            SettingItem(
                Icons.Outlined.Bookmark,
                "显示其他信息",
                showOtherInfoState.value,
                StateFlagSetter(this@EventScreenShot, 2)
            )
            spaceDivider()
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp, vertical = 24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A new ActionInvoker is built and invoked on each click, so it sees the unlocked
                // value from the latest composition.
                Button(
                    { ActionInvoker(unlocked, this@EventScreenShot, 1)() },
                    Modifier.fillMaxWidth()
                ) {
                    PayOptionClick(unlocked, 1)

                }
            }
        }
    }


    @Composable
    fun ScreenShotContent(selectedItem: Event) {
        // Holds null until LoadBitmapCoroutine fills it. Until then, no background is painted even
        // with categories shown.
        val bg = remember { mutableStateOf<ImageBitmap?>(null) }
        val bg2 = remember { mutableStateOf<android.graphics.Bitmap?>(null) }
        // Keyed on Unit, so the load runs once per entry into composition and is not restarted if
        // a different selectedItem is passed later.
        LaunchedEffect(Unit) { LoadBitmapCoroutine(selectedItem, bg, bg2)(this) }
        var modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
        // The non-null assertion relies on the null check in this same condition, which reads the
        // same state within one composition pass.
        if (isCategoryShown() && bg.value != null)
            modifier = modifier.paint(
                BitmapPainter(bg.value!!),
                sizeToIntrinsics = false,
                contentScale = ContentScale.Crop
            )
        // Paint is added before padding, so the bitmap covers the padded area too. Example:
        // categories on and other info off gives 24dp horizontal and 48dp vertical padding; with
        // categories off, no padding is added.
        modifier = if (isCategoryShown()) modifier.padding(
            horizontal = 24.dp, vertical = if (showOtherInfoState.value) 12.dp else 48.dp
        ) else modifier

        Column(
            modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header image tinted with onPrimary so it reads over the painted category background.
            if (showOtherInfoState.value) {
                Image(
                    painter = painterResource(id = R.drawable.mdays_screenshot_text),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
                )
                HorizontalDivider(color = AppColors.divider, thickness = Dp.Hairline)
            }
            // The card receives the current category flag and true on each recomposition.
            EventCard(selectedItem, isCategoryShown(), true)

            if (showOtherInfoState.value) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_launcher_background),
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp).clipContentShadow(8.dp).boxShadow(8.dp)
                    )
                    // weight(1f) gives this column all width left after the 48dp icon, the 64dp
                    // image and the 12dp gaps.
                    Column(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = "mDays-纪念日与倒计时",
                            style = MaterialTheme.typography.titleMedium.textShadowDefault(),
                            color = AppColors.title
                        )
                        Text(
                            text = "立即免费获取 \uD83D\uDC49",
                            style = MaterialTheme.typography.labelLarge.textShadowDefault(),
                            color = AppColors.subtitle
                        )
                    }
                    Image(
                        painter = painterResource(id = R.drawable.qr),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp)
                    )
                }
            }
        }

    }

    @Composable
    fun SettingItem(
        icon: ImageVector,
        title: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit
    ) {
        Row(
            Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(icon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(
                title,
                Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
            // The badge depends only on the field unlocked: "VIP" on tertiaryContainer while
            // locked, otherwise the unlocked label on outline.
            Text(
                if (!unlocked) "VIP" else "已解锁",
                Modifier
                    .background(
                        if (!unlocked) MaterialTheme.colorScheme.tertiaryContainer else MaterialTheme.colorScheme.outline,
                        shape = RoundedCornerShape(2.dp)
                    )
                    .padding(horizontal = 2.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
            // The caller's callback is not handed to Switch directly; it is wrapped in
            // SheetContentLambda with code 7 and this screen.
            Switch(
                checked,
                onCheckedChange = SheetContentLambda(7, this@EventScreenShot, onCheckedChange)
            )
        }
    }

    /**
     * Reading .value here subscribes whichever composable calls this to showCategoryState changes.
     */
    fun isCategoryShown() = showCategoryState.value
}
