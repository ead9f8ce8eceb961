/*
 * Renders a home-screen widget from the latest value of AppWidgetRepo's eventFlow. provideGlance
 * collects the flow and, on every emission, hands Content to provideContent. Content shows a Box
 * when the event is null and a Column otherwise. Both layouts fill the widget with the theme
 * background, round the corners by 8dp, pad 16dp horizontally and open MainActivity when tapped.
 */
package com.mimetra.app.counter.ui.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.clickable
import androidx.glance.action.actionStartActivity
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.padding
import androidx.glance.layout.fillMaxSize
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.data.model.Event
import kotlinx.coroutines.flow.collectLatest
import util.calcDays
import widget.AppWidgetRepo

class AppWidgetPage(
    val appWidgetRepo: AppWidgetRepo
) : GlanceAppWidget() {

    @Composable
    fun Content(event: Event?) {
        // A null event leaves nothing to show, but the widget stays tappable so the user can still
        // reach MainActivity.
        if (null == event) {
            Box(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(GlanceTheme.colors.background)
                    .cornerRadius(8.dp)
                    .clickable(actionStartActivity(MainActivity::class.java))
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center,
            ) {

            }
        } else {
            val days = calcDays(event)
            Column(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(GlanceTheme.colors.background)
                    .cornerRadius(8.dp)
                    .clickable(actionStartActivity(MainActivity::class.java))
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

            }
        }
    }

    /**
     * provideContent suspends and never returns, so collectLatest is what lets a newer event
     * cancel the running call and start a fresh one; with plain collect the widget would stay on
     * the first event.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        //获取数据
        appWidgetRepo.eventFlow.collectLatest { event ->
            provideContent {
                Content(event)
            }
        }
    }
}
