/*
 * Runs one of many unrelated actions chosen by kind, and each action casts the untyped slots
 * first, second and third to a fixed set of types on every call. A caller builds an instance with
 * the kind and matching arguments, then invokes it. A wrong type in a slot fails with
 * ClassCastException only at invoke time. Kinds 0 to 10 drive app screens: text cycling, dialog
 * closing, navigation, event filtering, login and phone-binding checks, and widget and background
 * pickers. Kind 3 returns a list, kind 11 and above return a helper's result, and the other kinds
 * return Unit.
 */
package app.counter.ui2

import app.counter.event.joinRoute
import app.counter.event.routeName
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListItemProviderKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.OperationKt
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.DropUnlessLifecycleKt
import androidx.lifecycle.viewModelScope
import app.counter.account.BindPhoneTask
import app.counter.account.BindPhoneViewModel
import app.counter.background.BackgroundPickerState
import app.counter.background.PageChangeTask
import app.counter.background.UnlockBackgroundTask
import app.counter.ui3.PageViewModel.Companion.showToast
import app.counter.event.DateUtil
import app.counter.event.EventDisplayTexts
import app.counter.event.EventUtil
import app.counter.login.PasswordLoginTask
import app.counter.login.PasswordLoginViewModel
import app.counter.login.SmsLoginTask
import app.counter.login.SmsLoginViewModel
import app.counter.navigation.NavigationUtil
import app.counter.lambdas.WidgetChooseScreen
import app.counter.lambdas.WidgetSettingContent2 as WidgetEditScreen
import app.counter.widget.WidgetStateLoader
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.Event
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

class LambdaDispatcher(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : () -> Any? {

    /**
     * Puts the state in the second slot. This constructor and the next one store first, state and
     * third in the same slots and differ only in parameter order at the call site.
     */
    constructor(state: State<*>, first: Any?, third: Any?, kind: Int) : this(kind, first, state, third)

    constructor(first: Any?, third: Any?, state: State<*>, kind: Int) : this(kind, first, state, third)

    /**
     * Fixes kind 10 and stores the index first, the scope second and the callback third, which is
     * the layout kind 10 reads back.
     */
    constructor(scope: CoroutineScope, onChange: Function1<*, *>, index: MutableIntState) :
        this(10, index, scope, onChange)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val index = first as MutableIntState
                val texts = second as State<*>
                val text = third as MutableState<Any?>
                var next: String?
                // Cycle through the four modes until one of them has a text
                do {
                    // Index 3 wraps to 0 here. Modes whose text is null are skipped without
                    // touching text, so after the loop the index names the mode now shown.
                    index.intValue = (index.intValue + 1) % 4
                    next = (texts.value as EventDisplayTexts).textFor(index.intValue)
                    if (next != null) {
                        text.value = next
                    }
                } while (next == null)
                Unit
            }
            1 -> {
                val viewModel = first as DetailRoute
                val event = second as State<*>
                val target = third as MutableState<Any?>
                // Clears the dialog's visibility, event and action before copying the event into
                // target, so the dialog closes with no pending state left.
                viewModel.dialogVisible.value = false
                viewModel.dialogEvent.value = null
                viewModel.dialogAction.value = null
                target.value = event.value as Event?
                Unit
            }
            2 -> {
                val screen = first as EventSelectScreen
                // The route arguments are the literal list marker, the id from third and two
                // single-space placeholders, appended in that order. The chosen events are stored
                // on the screen before navigating.
                val args = arrayOf("list", third as String?, " ", " ")
                val events = (second as State<*>).value as List<*>
                screen.selection.set(events)
                val controller = screen.navController!!
                val base = routeName(WidgetEditScreen::class.java)
                // Reuse an existing editor entry on the back stack when there is one
                val entry = controller.currentBackStack.value.lastOrNull {
                    it.destination.route?.contains(base) == true
                }
                var route = base
                for (arg in args) {
                    route = joinRoute(route, "/", arg)
                }
                // When an earlier editor entry exists, navigateReplacing is given that entry;
                // otherwise a plain navigate pushes a new one.
                if (entry != null) {
                    NavigationUtil.navigateReplacing(entry, controller, route)
                } else {
                    controller.navigate(route)
                }
                Unit
            }
            3 -> {
                val categoryId = first as String?
                val date = third as String?
                val events = (second as State<*>).value as List<Event>
                // The literal id all returns the list unchanged. Otherwise a non-blank date takes
                // priority and keeps events whose occurrence falls on that day, ignoring
                // categoryId. The category filter applies only when there is no date.
                if (categoryId == "all") {
                    events
                } else if (date != null && !date.isBlank()) {
                    val day = DateUtil.parse(date)
                    events.filter { DateUtil.isSameDay(EventUtil.occurrence(it).date, day) }
                } else {
                    events.filter { it.category.id == categoryId }
                }
            }
            4 -> {
                val viewModel = first as PasswordLoginViewModel
                val phone = (third as State<*>).value as String
                val password = (second as State<*>).value as String
                // Nothing is validated until the agreement is accepted; without it, showAgreement
                // is called and no login starts.
                if (!viewModel.agreed.value) {
                    viewModel.showAgreement()
                } else {
                    // The message starts as the phone error. It stays unless the phone is 1, then
                    // a digit from 3 to 9, then nine more digits, eleven in all: 13000000000
                    // passes and 12000000000 keeps the error. After that, an empty password or one
                    // under six characters picks another message, and only null lets the login
                    // run.
                    var message: String? = "\u8bf7\u6b63\u786e\u586b\u5199\u624b\u673a\u53f7\u7801"
                    if (phone.isNotEmpty() && Pattern.compile("^1[3-9]\\d{9}$").matcher(phone).matches()) {
                        message = if (password.isEmpty()) {
                            "\u8bf7\u8f93\u5165\u5bc6\u7801"
                        } else if (password.length < 6) {
                            "\u5bc6\u7801\u81f3\u5c11\u662f6\u4f4d"
                        } else {
                            null
                        }
                    }
                    if (message != null) {
                        showToast(viewModel, message)
                    } else {
                        // The login runs through the view model's loader on a new main-thread
                        // scope, with the progress text and a task built from the checked phone
                        // and password.
                        viewModel.loader.run(
                            CoroutineScope(Dispatchers.Main),
                            "\u767b\u5f55\u4e2d...",
                            PasswordLoginTask(viewModel, phone, password)
                        )
                    }
                }
                Unit
            }
            5 -> {
                val viewModel = first as SmsLoginViewModel
                val phone = (third as State<*>).value as String
                val code = (second as State<*>).value as String
                if (!viewModel.agreed.value) {
                    viewModel.showAgreement()
                } else {
                    // The message starts as the code-format error and is cleared only when the
                    // phone matches and the code has at least six characters. A five-character
                    // code keeps the starting message, while the phone and empty-code checks
                    // replace it. Only the length is checked, not whether the characters are
                    // digits.
                    var message: String? = "\u9a8c\u8bc1\u7801\u9700\u4e3a\u516d\u4f4d\u6570\u5b57"
                    if (phone.isEmpty() || !Pattern.compile("^1[3-9]\\d{9}$").matcher(phone).matches()) {
                        message = "\u8bf7\u6b63\u786e\u586b\u5199\u624b\u673a\u53f7\u7801"
                    } else if (code.isEmpty()) {
                        message = "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801"
                    } else if (code.length >= 6) {
                        message = null
                    }
                    if (message != null) {
                        showToast(viewModel, message)
                    } else {
                        viewModel.loader.run(
                            CoroutineScope(Dispatchers.Main),
                            "\u767b\u5f55\u4e2d...",
                            SmsLoginTask(viewModel, phone, code)
                        )
                    }
                }
                Unit
            }
            6 -> {
                val viewModel = first as BindPhoneViewModel
                val phone = (third as State<*>).value as String
                val code = (second as State<*>).value as String
                // These are the same checks as kind 5 but with no agreement gate: phone first,
                // then an empty code, then the six-character minimum. Only a null message starts
                // the binding task.
                var message: String? = "\u9a8c\u8bc1\u7801\u9700\u4e3a\u516d\u4f4d\u6570\u5b57"
                if (phone.isEmpty() || !Pattern.compile("^1[3-9]\\d{9}$").matcher(phone).matches()) {
                    message = "\u8bf7\u6b63\u786e\u586b\u5199\u624b\u673a\u53f7\u7801"
                } else if (code.isEmpty()) {
                    message = "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801"
                } else if (code.length >= 6) {
                    message = null
                }
                if (message != null) {
                    showToast(viewModel, message)
                } else {
                    viewModel.loader.run(
                        CoroutineScope(Dispatchers.Main),
                        "\u7ed1\u5b9a\u4e2d...",
                        BindPhoneTask(viewModel, phone, code)
                    )
                }
                Unit
            }
            7 -> {
                val screen = first as WidgetChooseScreen
                val eventId = second as String?
                val event = third as Event?
                screen.select(eventId)
                val controller = screen.navController!!
                val args = arrayOf("4x3", " ", " ", (event?.bg != null).toString())
                val base = routeName(WidgetEditScreen::class.java)
                val entry = controller.currentBackStack.value.lastOrNull {
                    it.destination.route?.contains(base) == true
                }
                var route = base
                for (arg in args) {
                    route = joinRoute(route, "/", arg)
                }
                if (entry != null) {
                    NavigationUtil.navigateReplacing(entry, controller, route)
                } else {
                    controller.navigate(route)
                }
                Unit
            }
            8 -> {
                val scope = first as CoroutineScope
                val screen = second as WidgetEditScreen
                val state = third as MutableState<*>
                // The widget state loads as a coroutine in the caller's scope, so it is cancelled
                // along with that scope.
                scope.launch(block = WidgetStateLoader(screen, state))
                Unit
            }
            9 -> {
                val picker = first as BackgroundPickerState
                val background = third as Background
                val unlocked = (second as State<*>).value as Boolean?
                if (unlocked == false && !background.isFree && !picker.membership.isMember()) {
                    picker.viewModel.viewModelScope.launch(block = UnlockBackgroundTask(picker, background))
                } else {
                    picker.selected.value = background
                }
                Unit
            }
            10 -> {
                val scope = second as CoroutineScope
                val onChange = third as Function1<*, *>
                val index = first as MutableIntState
                // The page change work runs in the given scope with the callback and index stored
                // by the three-argument constructor.
                scope.launch(block = PageChangeTask(onChange, index))
                Unit
            }
            11 -> {
                val pinner = first as CertificatePinner
                val handshake = second as Handshake
                val address = third as Address
                // Throws NullPointerException when the pinner has no certificate chain cleaner.
                // Otherwise the cleaner receives the address host and the handshake's peer
                // certificates, and its result is returned.
                val cleaner = pinner.`getCertificateChainCleaner$okhttp`()!!
                cleaner.a(address.url.host, handshake.peerCertificates)
            }
            // Kinds 12 to 16 and the fallback only pass the slots, often in a different order than
            // stored, to the named helper and return its result. Any unlisted kind, including a
            // negative one, takes the fallback.
            12 -> LazyListItemProviderKt.b(second as State<*>, first as LazyListState, third as LazyItemScopeImpl)
            13 -> LazyLayoutPagerKt.c(second as State<*>, first as State<*>, third as Function0<*>)
            14 -> BringIntoViewResponderNode.a(
                first as BringIntoViewResponderNode,
                second as LayoutCoordinates,
                third as Function0<*>
            )
            15 -> OperationKt.a(first as Anchor, second as SlotWriter, third as OperationErrorContext)
            16 -> DropUnlessLifecycleKt.a(first as LifecycleOwner, second as Lifecycle.State, third as Function0<*>)
            else -> CertificatePinner.a(first as CertificatePinner, second as List<*>, third as String)
        }
    }
}
