package app.widget

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import theme.TextSizes
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import app.counter.event.EventOccurrence
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.data.model.Event
import widget.CounterAppWidget

/** The widget pages' fixed bodies. */
object AwaitTaskContinuation {
    /** An empty widget: no event yet, tap to set one. */
    val emptyContent: @Composable () -> Unit = {
        Text(
            text = "没有事件，请设置",
            style = TextStyle(color = GlanceTheme.colors.onBackground, textAlign = TextAlign.Center)
        )
    }

    /** The space under the 4x3 widget's day count, balancing the head above it. */
    val bottomContent: @Composable () -> Unit = {}
}

/**
 * A single-event widget without an event: a rounded box with the empty text that opens
 * MainActivity with the widget's size and id (the widget setting then asks for an event).
 */
@Composable
fun EmptyWidgetBox(widget: CounterAppWidget, widgetId: String) {
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.background)
            .cornerRadius(if (widget.size == "4x1") 6.dp else 12.dp)
            .clickable(
                actionStartActivity<MainActivity>(
                    actionParametersOf(
                        ActionParameters.Key<String>("size") to widget.size,
                        widget.appWidgetRepo.textKey to widgetId
                    )
                )
            )
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
        content = AwaitTaskContinuation.emptyContent
    )
}

/**
 * The 4x1 widget's row with an event: the category icon and title, then the status and day count
 * (ContentLambda's mode-1 row).
 */
fun AppWidgetRowLambda(event: Event, info: EventOccurrence, kind: Int): @Composable RowScope.() -> Unit = {
    Text(
        text = event.category.icon + " " + event.title,
        modifier = GlanceModifier.defaultWeight(),
        style = TextStyle(color = GlanceTheme.colors.onBackground, fontSize = TextSizes.Title, fontWeight = FontWeight.Bold),
        maxLines = 1
    )
    ContentLambda(info, null, event, info.formatDisplay(kind) ?: "")(this)
}

/**
 * A single-event widget with its event: the background image when there is one, under a rounded
 * box that opens MainActivity with the widget's size and id; the body is ContentLambda's column
 * (2x2: mode 0, 4x3: mode 2).
 */
@Composable
internal fun EventWidgetBox(widget: CounterAppWidget, widgetId: String, bitmap: Bitmap?, body: @Composable () -> Unit) {
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.background)
            .cornerRadius(if (widget.size == "2x2") 12.dp else 24.dp)
            .clickable(
                actionStartActivity<MainActivity>(
                    actionParametersOf(
                        ActionParameters.Key<String>("size") to widget.size,
                        widget.appWidgetRepo.textKey to widgetId
                    )
                )
            )
    ) {
        if (bitmap != null) {
            Image(
                provider = ImageProvider(bitmap),
                contentDescription = null,
                modifier = GlanceModifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        body()
    }
}

/** The 2x2 widget's body with an event (WidgetPage2x2). */
class EventContentLambda(
    val bitmap: Bitmap?,
    val widget: CounterAppWidget,
    val widgetId: String,
    val event: Event,
    val info: EventOccurrence,
    val displayText: String
) {
    @Composable
    operator fun invoke() {
        EventWidgetBox(widget, widgetId, bitmap) {
            Column(modifier = GlanceModifier.fillMaxSize()) {
                ContentLambda(bitmap, event, info, displayText)(this)
            }
        }
    }
}
