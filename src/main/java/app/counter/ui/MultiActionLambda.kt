package app.counter.ui

import app.counter.event.joinRoute
import app.counter.event.routeName
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.glance.appwidget.lazy.LazyItemScope as GlanceLazyItemScope
import androidx.glance.appwidget.lazy.LazyListScope as GlanceLazyListScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.counter.bridge.CallbackInvoker
import app.counter.bridge.ListKeyAction
import app.counter.bridge.ListRowContent
import app.counter.list.ListItemHandler
import app.counter.util.ItemIdAction
import app.counter.web.WebViewHolder
import app.counter.widget.ListWidgetContent
import app.counter.widget.ListWidgetItem
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.ListWidgetDataState
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

// Several small lambdas share this class; caseIndex selects which body runs.
@Suppress("UNCHECKED_CAST")
class MultiActionLambda(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?) -> Any? {

    /**
     * The order is swapped on purpose. label lands in second and scope in first, which is exactly
     * where case 4 reads them.
     */
    constructor(label: String, scope: CoroutineScope, tooltipState: BasicTooltipState) :
        this(4, scope, label, tooltipState)

    /**
     * Every branch casts its fields and p1 to fixed types, so a value of any other type throws
     * ClassCastException. A caseIndex outside 0..14 falls through to the widget branch at the end.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val host = first as BgMarket
            // navController!! throws when the picker has no controller yet. Nothing is navigated
            // in that case.
            host.navController!!
                .navigate(
                    run {
                        val keys = arrayOf(
                            second as String,
                            (third as Background).id,
                        )
                        // The route is the BackgroundPreview base followed by two "/"-joined
                        // segments, routeKey first and then the background id. For a base "p", key
                        // "k" and id "7", that gives "p/k/7".
                        var key = routeName(BackgroundPreview::class.java)
                        keys.forEach { key = joinRoute(key, "/", it) }
                        key
                    }
                )
        }

        1 -> {
            val invoker = first as CallbackInvoker
            val handler = second as ListItemHandler
            val state = third as State<*>
            val scope = p1 as LazyListScope
            // rows is read once here, so the item count is fixed at rows.size for this pass of the
            // list builder.
            val rows = invoker.items
            val keySelector = KeySelectorLambda(14)
            scope.items(
                rows.size,
                ListKeyAction(0, keySelector, rows),
                ListIndexAction(rows, 4),
                composableLambdaInstance(
                    2039820996,
                    true,
                    ListRowContent(rows, handler, invoker, state, 0),
                ) as @Composable LazyItemScope.(Int) -> Unit,
            )
            // The trailing item is declared after the rows, so it always sits below the last row.
            scope.item(
                content = composableLambdaInstance(
                    -1584434943,
                    true,
                    TrailingItemContent(invoker, 2),
                ) as @Composable LazyItemScope.() -> Unit,
            )
            Unit
        }

        2 -> {
            val onChange = first as (Int, String) -> Unit
            val lengthMode = second as MutableIntState
            val text = third as MutableState<String>
            val input = p1 as String
            // The mode decides how many characters of the input are kept.
            when (lengthMode.intValue) {
                // Modes 1 and 2 pass the same argument 6.
                1 -> text.value = input.take(6)
                2 -> text.value = input.take(6)
                3 -> text.value = input.take(5)
                4 -> text.value = input.take(4)
            }
            // Any mode other than 1 to 4 leaves text unchanged, but onChange still fires with the
            // mode and the stored text.
            onChange(lengthMode.intValue, text.value)
            Unit
        }

        3 -> {
            val holder = first as WebViewHolder
            val url = second as String
            val postData = third as String
            val context = p1 as Context
            // An existing view is returned as is. It is neither reconfigured nor reloaded, so url
            // and postData only take effect on the first creation.
            var view: WebView? = holder.currentWebView()
            if (view == null) {
                view = WebView(context)
                view.webViewClient = holder.webViewClient
                view.webChromeClient = holder.webChromeClient
                val settings = view.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.useWideViewPort = true
                // The holder keeps only a weak reference. Once nothing else holds the view,
                // currentWebView() can return null and a fresh view is built and loaded again.
                holder.webViewRef = WeakReference(view)
                // Blank postData, including whitespace only, means a plain GET. Otherwise the body
                // is sent as a POST encoded in UTF-8.
                if (postData.isBlank()) {
                    view.loadUrl(url)
                } else {
                    view.postUrl(url, postData.toByteArray(Charsets.UTF_8))
                }
            }
            view
        }

        4 -> BasicTooltipKt.c(
            second as String,
            first as CoroutineScope,
            third as BasicTooltipState,
            p1 as SemanticsPropertyReceiver,
        )

        5 -> LazyStaggeredGridMeasureKt.c(
            first as List<*>,
            second as LazyStaggeredGridMeasureContext,
            third as LazyLayoutMeasureScope,
            p1 as Placeable.PlacementScope,
        )

        6 -> LazyStaggeredGridMeasureKt.a(
            first as LazyStaggeredGridMeasureContext,
            second as ArrayList<*>,
            third as LazyLayoutMeasureScope,
            p1 as Placeable.PlacementScope,
        )

        7 -> TextFieldSelectionState.k(
            first as Function0<*>,
            second as TextFieldSelectionState,
            third as Function0<*>,
            p1 as Offset,
        )

        8 -> TextFieldSelectionState.a(
            first as kotlin.jvm.internal.F_2,
            second as TextFieldSelectionState,
            third as kotlin.jvm.internal.F_2,
            p1 as Offset,
        )

        9 -> TextFieldSelectionState_androidKt.b(
            first as TextFieldSelectionState,
            second as CoroutineScope,
            third as Context,
            p1 as TextContextMenuBuilderScope,
        )

        10 -> Transformations.e(
            first as Function1<*, *>,
            second as kotlin.jvm.internal.G_2,
            third as MediatorLiveData<*>,
            p1,
        )

        11 -> LifecycleEffectKt.c(
            first as LifecycleOwner,
            second as Lifecycle.Event,
            third as State<*>,
            p1 as DisposableEffectScope,
        )

        12 -> LifecycleEffectKt.e(
            first as LifecycleOwner,
            second as LifecycleStartStopEffectScope,
            third as Function1<*, *>,
            p1 as DisposableEffectScope,
        )

        13 -> LifecycleEffectKt.s(
            first as LifecycleOwner,
            second as LifecycleResumePauseEffectScope,
            third as Function1<*, *>,
            p1 as DisposableEffectScope,
        )

        14 -> Navigator.b(
            first as Navigator<*>,
            second as NavOptions,
            third as Navigator.Extras,
            p1 as NavBackStackEntry,
        )

        else -> {
            // The same rows list is handed to ListWidgetItem twice, and its size sets the item
            // count.
            val widget = second as ListWidgetContent
            val dataState = third as ListWidgetDataState
            val scope = p1 as GlanceLazyListScope
            val rows = first as List<*>
            scope.items(
                rows.size,
                ItemIdAction(first, 4),
                composableLambdaInstance(
                    -1405343893,
                    true,
                    ListWidgetItem(rows, widget, dataState, rows),
                ) as @Composable GlanceLazyItemScope.(Int) -> Unit,
            )
            Unit
        }
    }
}
