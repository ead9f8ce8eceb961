/*
 * Shows the form for creating or editing one event and deletes events while keeping the
 * home-screen widgets in step. The route arguments eventId, categoryId and time are read first.
 * The event is looked up in the repository's event flow, and each form field's remembered state is
 * seeded from that event or from defaults when none matches. These states and the screen itself go
 * to ScreenContent. Deletion runs through deleteCurrent into delete. The companion's selected
 * category is shared by every instance and is reset whenever the screen leaves composition.
 */
package app.counter.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.glance.appwidget.updateAll
import androidx.lifecycle.viewModelScope

import app.counter.bridge.ScreenContent2
import app.counter.ui3.PageViewModel
import app.counter.auth.CategoryViewModel
import app.counter.auth.EventRepository
import app.counter.auth.SettingsViewModel
import app.data.WidgetRepository
import app.data.ListWidgetManager
import app.counter.event.EventUtil
import app.counter.event.GalleryUtil.parseCalendarDate
import app.counter.event.GalleryUtil.toCalendarDate
import app.counter.widgets.DatePickerState2
import app.counter.widgets.RepeatState

import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event

import kotlinx.coroutines.launch

class EventEditScreen(
    val eventRepo: EventRepository,
    val categoryRepo: CategoryViewModel,
    val settingsRepo: SettingsViewModel,
    val appWidgetRepo: WidgetRepository,
    val listWidgetRepo: ListWidgetManager,
) : PageViewModel(){
    /**
     * Read once at construction from the settings' current value, so a top event changed later is
     * not seen here.
     */
    val topEvent = settingsRepo.settings.value?.topEvent
    val dialogVisible = mutableStateOf(false)

    private fun delete(event: Event) {
        viewModelScope.launch {
            eventRepo.delete(event)
            // If the deleted event was the top event the widget gets null; otherwise it is given
            // the unchanged top event again, e.g. top id 5 and deleted id 5 gives null.
            appWidgetRepo.updateWidgetEvent(if (event.id == topEvent?.id) null else topEvent)
            ListWidgetManager.widget.updateAll(listWidgetRepo.context)
        }
    }

    @Composable
    override fun content() {
        val eventId = rememberArg("eventId")
        val categoryId = rememberArg("categoryId")
        val time = rememberArg("time")
        val events by eventRepo.eventsFlow.collectAsState()
        // Recomputed whenever events changes; null when no eventId was passed (create mode) or no
        // event with that id exists.
        val event by remember { derivedStateOf {
                eventId?.let{events?.find{it.id==eventId}}
            }
        }

        // Priority is the shared companion category, then the edited event's category, then the
        // category matching the categoryId argument, then the default category. Being remembered,
        // the choice is made once at first composition.
        val selectedCategoryState = remember {
            mutableStateOf(
                EventEditScreen.selectedCategoryState.value
                    ?: event?.category ?: (categoryRepo.categories.find { it.id == categoryId } ?: categoryRepo.defaultCategory)
            )
        }
        // The edited event's date wins; with no event a blank or missing time argument means
        // today, otherwise the argument is parsed.
        val today = event?.targetDay?.toCalendarDate() ?: if(time.isNullOrBlank()) EventUtil.todayState.value else time.parseCalendarDate()
        val datePickerState = remember{
            DatePickerState2(today.year,today.month,today.day,event?.isLunar ?: false)
        }
        val repeatType = event?.repeatType ?: 0
        val repeatInterval = event?.repeatInterval ?: 0
        val repeatPickerState = remember {
            // the picker orders repeat types 3 and 4 the other way round
            RepeatState(
                when(repeatType){
                    // The swap is its own inverse, so applying the same mapping again restores the
                    // stored value.
                    3->4
                    4->3
                    else->repeatType
                },
                repeatInterval
            )
        }
        val datePickerVisibilityState = remember { mutableStateOf(false) }
        val repeatPickerVisibilityState = remember { mutableStateOf(false) }
        val titleState = remember { mutableStateOf(event?.title ?: "") }
        // New events start with this flag set to true.
        val globalState = remember { mutableStateOf(event?.isHome ?: true) }
        // Checked only when editing the event that is currently the top event.
        val setAsTopState = remember { mutableStateOf(event != null && event!!.id == topEvent?.id) }
        val includeInitState = remember { mutableStateOf(event?.includeInit ?: false) }
        // Keyed on Unit, so it is set up once per entry into composition; clearing on dispose lets
        // the next opening fall back to the event or argument category.
        DisposableEffect(Unit) {
            onDispose {
                EventEditScreen.selectedCategoryState.value = null
            }
        }
        Scaffold(
            topBar = ScreenContent2(mutableStateOf(event), 1) as @Composable () -> Unit,
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            content = ScreenContent(
                this,
                repeatPickerState,
                titleState,
                datePickerVisibilityState,
                datePickerState,
                selectedCategoryState,
                globalState,
                setAsTopState,
                repeatPickerVisibilityState,
                includeInitState,
                event
            )
        )
    }

    /**
     * Fields here are shared by every EventEditScreen instance.
     */
    companion object {
        // A static field for the compiled Java callers (EventEditScreen.selectedCategoryState).
        @JvmField
        val selectedCategoryState = mutableStateOf<Category?>(null)

        /**
         * event.value must be non-null or the !! throws; the deletion itself runs asynchronously
         * in viewModelScope.
         */
        fun deleteCurrent(self:EventEditScreen,event: State<Event?>){
            self.delete(event.value!!)
        }
    }
}
