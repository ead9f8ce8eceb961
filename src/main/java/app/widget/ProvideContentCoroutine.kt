/*
 * Passes a Reporter to the widget's provideContent, which renders PageComposables built from that
 * report, the widget and the given name.
 */
package app.widget

import androidx.glance.appwidget.provideContent
import app.counter.ui2.PageComposables

class ProvideContentCoroutine( private val widgetState:CalendarGlanceWidget, private val name:String) {
    suspend operator fun invoke(data: Reporter) {

            widgetState.provideContent(PageComposables(data, widgetState, name))
        }

}
