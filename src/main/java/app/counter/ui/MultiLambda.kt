/*
 * Packs many UI callbacks into one single-argument function whose integer branch picks the body to
 * run. Up to two values are fixed at construction and one argument arrives per call. Each branch
 * casts capture, extra and input to the types it expects and returns Unit, except branch 6, which
 * returns a new ComposeView. Branches write Compose state, build routes and navigate, queue Parse
 * saves, or launch coroutines in a view model or supplied scope. The lambda's own fields never
 * change.
 */
package app.counter.ui

import app.counter.event.joinRoute
import app.counter.event.routeName
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.account.AboutAppScreen
import app.account.DisablePersonalizedAdCoroutine
import app.account.WebPageRoute
import app.counter.bridge.CategoryEdit
import app.counter.auth.CommentTask
import app.counter.auth.EventTask
import app.counter.event.GalleryUtil
import app.counter.lambdas.WidgetChooseScreen
import app.counter.lambdas.WidgetSettingRoute
import app.counter.ui2.EventDetail
import app.counter.ui2.EventScreenShot
import app.counter.ui2.WatermarkShareCoroutine
import app.counter.ui3.PageViewModel
import app.counter.widgets.GridStateHolder
import app.counter.widgets.LazyDragState
import app.ui.login.PrivacyPolicyDialog
import com.anythink.core.api.ATSDK
import com.parse.ParseObject
import com.mimetra.app.counter.data.model.Category
import com.mimetra.app.counter.data.model.Event
import com.mimetra.app.counter.data.model.EventComment
import com.mimetra.app.counter.data.model.encode
import com.mimetra.app.counter.data.parse.ParseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Several single-argument lambdas sharing one class; [branch] selects the body. */
class MultiLambda(@JvmField val branch: Int, @JvmField val capture: Any?, @JvmField val extra: Any?) : Function1<Any?, Any?> {

    /**
     * The types of capture, extra and input depend on branch, and a mismatch throws
     * ClassCastException. Branches 3 to 14 run app logic; any other value returns Unit.
     */
    override fun invoke(input: Any?): Any? {
        when (branch) {
            // Kinds 0, 1, 2 and 13 (list and grid bodies of the background, event and icon pages,
            // which now draw their own) and 15 and up (library code) are in LibraryKindsCopy.kt.
            3 -> {
                val owner = capture as CategoryEdit
                val field = extra as MutableState<String>
                val text = input as String
                // Accepts up to 8 UTF-16 chars. For example, "abcdefgh" (8) is stored, while a
                // 9-char string keeps the old value and shows a toast, so the field never exceeds
                // 8.
                if (text.length <= 8) {
                    field.value = text
                } else {
                    PageViewModel.showToast(owner, "名称不能超过8个字")
                }
                return Unit
            }
            4 -> {
                val state = capture as LazyDragState
                val target = extra as Category
                val offset = input as Offset
                // Matches the category to a visible list item by comparing its id with the item
                // key, and the offset goes unused. If the category is scrolled out of view, find
                // returns null and drag state stays as it was.
                val match = state.listState.layoutInfo.visibleItemsInfo.find { target.id == it.key }
                if (match != null) {
                    state.dropTarget.value = match.index
                    state.draggedItem.value = match
                }
                return Unit
            }
            5 -> {
                val owner = capture as EventDetail
                val state = extra as MutableState<Event?>
                val comment = input as EventComment
                val repository = owner.eventRepo
                // Precondition: the state must hold an event. A null value throws here, before
                // anything is saved or cached.
                val origin = state.value!!
                // Refers to the event by id without fetching it, so the save carries just the
                // appended comment.
                val parsed = ParseObject.createWithoutData(ParseEvent::class.java, origin.id)
                val sample = parsed as ParseEvent
                sample.add("comments", comment.encode())
                // saveEventually queues the save and retries once the network is back, so the
                // local update below does not wait for the server.
                sample.saveEventually()
                // Mirror the new comment in the locally cached event list
                repository.events.update {
                    val list = it.toMutableList()
                    GalleryUtil.replaceFirstMatch(list, EventTask(sample, 1), CommentTask(comment, 1))
                    list
                }
                return Unit
            }
            6 -> {
                val recorder = capture as EventScreenShot
                val context = extra as Event
                val context2 = input as Context
                // Branch 6 acts as a view factory: each call builds a fresh ComposeView for the
                // given Context and returns it instead of Unit.
                val container = ComposeView(context2)
                container.clipToOutline = true
                container.setContent(ComposeLambda2(1, recorder, context) as Any as @Composable () -> Unit)
                return container
            }
            7 -> {
                val shooter = capture as EventScreenShot
                val callback = extra as (Boolean) -> Unit
                val callback2 = input as Boolean
                val shareCallback = ShareCallback(0, callback2, callback)
                // Sharing runs at once when the screen is unlocked or the user is logged in.
                // Otherwise WatermarkShareCoroutine is launched in the view model scope and is
                // handed the same callback.
                val trusted = shooter.unlocked || shooter.userRepo.isLoggedIn()
                if (!trusted) {
                    shooter.viewModelScope.launch(block = WatermarkShareCoroutine(shooter, shareCallback))
                } else {
                    shareCallback.invoke()
                }
                return Unit
            }
            8 -> {
                val text = capture as AnnotatedString
                val controller = extra as NavHostController
                val offset = input as Int
                // Takes the first annotation whose range covers the tapped character. A tap
                // outside every annotation navigates nowhere.
                val hit = text.getStringAnnotations(offset, offset).firstOrNull()
                if (hit != null) {
                    // Three segments follow the WebPageRoute base in this order: the tag, the
                    // encoded item, and a single space. Each is added through joinRoute with "/".
                    val segments = arrayOf(hit.tag, GalleryUtil.urlEncode(hit.item), " ")
                    var route = routeName(WebPageRoute::class.java)
                    for (segment in segments) {
                        route = joinRoute(route, "/", segment)
                    }
                    controller.navigate(route)
                }
                return Unit
            }
            9 -> {
                val text = capture as AnnotatedString
                val owner = extra as PrivacyPolicyDialog
                val offset = input as Int
                val hit = text.getStringAnnotations(offset, offset).firstOrNull()
                if (hit != null) {
                    // Same as branch 8, except the controller comes from the dialog's page rather
                    // than being captured.
                    val controller = owner.page.navController
                    val segments = arrayOf(hit.tag, GalleryUtil.urlEncode(hit.item), " ")
                    var route = routeName(WebPageRoute::class.java)
                    for (segment in segments) {
                        route = joinRoute(route, "/", segment)
                    }
                    controller.navigate(route)
                }
                return Unit
            }
            10 -> {
                val owner = capture as AboutAppScreen
                val checked = extra as MutableState<Boolean>
                // Input is ignored and the switch's current value decides. When it is true,
                // DisablePersonalizedAdCoroutine handles turning personalization off. When it is
                // false, it is turned on here: the visible state and the stored flag are set, and
                // 0 is passed to the ad SDK.
                if (checked.value) {
                    owner.viewModelScope.launch(block = DisablePersonalizedAdCoroutine(owner))
                } else {
                    val repo = owner.settingsRepo
                    repo.localPersonalRecommendState.value = true
                    repo.personalRecommend = true
                    ATSDK.setPersonalizedAdStatus(0)
                }
                return Unit
            }
            11 -> {
                val action = capture as (Boolean) -> Unit
                val field = extra as MutableState<Boolean>
                // The state is set before the action is called, so it already holds the new value
                // when the action runs.
                field.value = input as Boolean
                action(input)
                return Unit
            }
            12 -> {
                val owner = capture as WidgetChooseScreen
                val label = extra as String
                // The filter is set before navigating, and input is ignored. navController must be
                // set, or the !! throws.
                owner.setFilter(label)
                val controller = owner.navController!!
                val segments = arrayOf("4x1", " ", " ", " ")
                var route = routeName(WidgetSettingRoute::class.java)
                // Latest back stack entry whose route starts with the base route
                val entry = controller.currentBackStack.value.lastOrNull {
                    it.destination.route?.startsWith(route) == true
                }
                for (segment in segments) {
                    route = joinRoute(route, "/", segment)
                }
                // If an existing entry is found, it goes to navigateToEntry with the full route.
                // Otherwise a plain navigate is used.
                if (entry != null) {
                    navigateToEntry(entry, controller, route)
                } else {
                    controller.navigate(route)
                }
                return Unit
            }
            14 -> {
                val state = capture as GridStateHolder
                val overlay = extra as CoroutineScope
                val offset = input as Offset
                // The tap offset is ignored. A tap on the footer loads again only after an error.
                if (state.hasError()) {
                    // Launching lets the suspending retry run in the given scope while the tap
                    // handler returns at once.
                    overlay.launch { state.retry() }
                }
                return Unit
            }
            else -> return Unit
        }
    }
}
