/*
 * A screen page that lists events for a category or a time argument, plus a static share layout.
 * content() reads the two route arguments and the repository's event flow, then builds a title
 * string and derived title state that are passed to a hosted Android view and to the Scaffold's
 * top bar and body. shareView is separate: it draws every given event at once as a list or a
 * two-column grid, with a header and a promo footer.
 */
package app.counter.ui2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import app.counter.auth.CategoryViewModel
import app.counter.auth.EventRepository
import app.counter.auth.SettingsViewModel
import app.counter.bridge.ContentLambda2
import app.counter.ui.GridContentLambda
import app.counter.ui3.PageViewModel
import app.counter.widgets.EventGridItem
import app.counter.widgets.EventListItem
import app.counter.widgets.boxShadow
import app.counter.widgets.spaceDivider
import app.counter.widgets.textShadowDefault
import app.counter.widgets.verticalGradientBackground
import app.data.ListWidgetManager
import com.mimetra.app.counter.R
import com.mimetra.app.counter.data.model.Event
import java.lang.ref.WeakReference
import app.counter.widgets.roundedBackground
import app.counter.widgets.roundedClip
import app.counter.theme.AppColors

/**
 * The four constructor collaborators are read inside content(): events, categories, the list/grid
 * setting and the list-widget manager.
 */
class EventListScreen(
    val eventRepo: EventRepository,
    val categoryRepo: CategoryViewModel,
    val settingsRepo: SettingsViewModel,
    val listWidgetRepo: ListWidgetManager
) : PageViewModel() {
    /**
     * Starts null; a WeakReference does not stop its target from being garbage collected, so any
     * reader must handle a cleared reference.
     */
    var hostRef: WeakReference<*>? = null

    /** The category the list is opened for, or null for "all", a date or an unknown id. */
    fun onCategoryChanged(categoryId: String?) = categoryRepo.categories.find { it.id == categoryId }

    @Composable
    override fun content() {
        val categoryId = rememberArg("categoryId")
        val time = rememberArg("time")
        // Subscribes to the repository flow; each new emission recomposes readers of eventsState.
        val eventsState = eventRepo.eventsFlow.collectAsState()

        // remember has no keys, so this derived state keeps the categoryId captured in the first
        // composition.
        val selectedCategory = remember {
            derivedStateOf {
                onCategoryChanged(
                    categoryId
                )
            }
        }
        // Built once, from the first values only. A matching category named "Work" gives "mDays ·
        // Work". With no match and time "x" it gives "mDays · x". With no match and a null or
        // blank time it falls back to "mDays · 全部".
        val title = remember {
            "mDays · ${
                selectedCategory.value?.name ?: time.takeIf { !it.isNullOrBlank() } ?: "全部"
            }"
        }

        // Bundles the two arguments with the events State object, not a snapshot of its value, so
        // readers of titleState can see later event emissions.
        val titleState = remember {
            derivedStateOf {
                CategoryTitleState(
                    categoryId, time, eventsState
                )
            }
        }


        // Keyed on this screen and the list-mode state object, so a new GridContentLambda is built
        // only when either identity changes.
        val grid = remember(this, settingsRepo.localIsListState) {
            GridContentLambda(
                this,
                title,
                titleState,
                settingsRepo.localIsListState
            )
        }
        // One callback per screen instance, reused across recompositions.
        val update = remember(this) {
            EventListCallback(this)
        }
        // AndroidView calls the factory once to create the view; the update callback runs after
        // creation and again on recompositions that change what it reads.
        AndroidView(grid as (Context) -> ComposeView, update = update)

        // Read in the composable scope, because the Scaffold parameter needs a plain Color.
        val bgColor = MaterialTheme.colorScheme.surfaceVariant

        // The body passes a single space in place of null arguments. The lambda returned by
        // ContentLambda2 is invoked at once with the Scaffold's inner padding.
        Scaffold(
            containerColor = bgColor,
            topBar = {
                EventListTopBar(
                    title, this,
                    settingsRepo.localIsListState, categoryId, time
                )
            },
            content = { padding ->
                ContentLambda2(
                    this, categoryId ?: " ", time ?: " ", titleState, settingsRepo.localIsListState, title
                )(padding)
            }
        )
    }


    // 用于长图分享：使用普通Composable（非Lazy）渲染所有事件
    @Composable
    fun shareView(
        title: String,
        subtitle: String,
        list: List<Event>,
        isList: Boolean
    ) {
        // Layout order is title, subtitle row, event card, promo row. The background fades from a
        // light blue at the top to a deeper blue at 60% of the height. Padding comes after the
        // background, so the gradient also fills the padded edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalGradientBackground(
                    arrayOf(
                        0f to Color(225, 242, 252),
                        0.6f to Color(192, 226, 251)
                    )
                )
                .padding(vertical = 24.dp, horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.primaryContainer,
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Two weighted dividers share the free width equally, so the subtitle sits centred
                // between two lines.
                spaceDivider(Modifier.weight(1f))
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                )
                spaceDivider(Modifier.weight(1f))
            }
            // The shadow and the rounded surface come first, and the 12 dp padding is added after
            // them, so events are inset inside the card.
            Column(
                modifier = roundedBackground(
                    8f,
                    Modifier
                        .fillMaxWidth()
                        .boxShadow(8.dp),
                    MaterialTheme.colorScheme.surfaceContainer
                )
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // An empty list shows only the app icon and a label, in place of any events.
                if (list.isEmpty()) {
                    // 空状态
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // 空态图片
                        Image(
                            painter = painterResource(id = R.drawable.icon),
                            contentDescription = null,
                            modifier = Modifier.clip(
                                androidx.compose.foundation.shape.RoundedCornerShape(
                                    20.dp
                                )
                            ),
                            colorFilter = androidx.compose.ui.graphics.ColorFilter.colorMatrix(
                                androidx.compose.ui.graphics.ColorMatrix().apply {
                                    // A saturation of 0 turns the icon fully greyscale.
                                    setToSaturation(0f)
                                })
                        )

                        // 提示文字
                        Text(
                            text = "mDays",
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.outline
                        )
                    }
                } else {
                    // Each loop pass calls remember at its own position. Each item keeps its
                    // handler across recompositions for as long as the list order does not change.
                    if (isList) {
                        // 列表视图
                        list.forEach { event ->
                            EventListItem(
                                event,
                                remember { EventClickHandler(1) })
                        }
                    } else {
                        // Pairs events into rows. For example, 5 events become rows of 2, 2 and 1.
                        list.chunked(2).forEach {
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                modifier = Modifier
                                    .fillMaxWidth(),
                            ) {
                                it.forEach {
                                    // Each cell has weight 1f. A lone last cell therefore takes
                                    // the full row width, not half of it.
                                    Box(
                                        modifier = Modifier.weight(1f),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        EventGridItem(
                                            event = it,
                                            onClick = remember { EventClickHandler(2) }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // 平台宣传区域
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The app icon is cropped to a 52 dp square with rounded corners.
                Image(
                    painter = painterResource(R.drawable.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(52.dp)
                        .roundedClip(12f),
                    contentScale = ContentScale.Crop
                )
                // Weight 1f fills the space between the two images, pushing the tag image to the
                // right end.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = "mDays-纪念日与倒计时",
                        style = MaterialTheme.typography.titleMedium.textShadowDefault(),
                        color = AppColors.promoTitle,
                    )
                    Text(
                        text = "立即免费获取 👉",
                        style = MaterialTheme.typography.labelLarge.textShadowDefault(),
                        color = AppColors.promoAction,
                    )
                }
                // Fixed at 64 dp, so the text column absorbs any width changes.
                Image(
                    painter = painterResource(R.drawable.tag),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp)
                )
            }
        }
    }

}
