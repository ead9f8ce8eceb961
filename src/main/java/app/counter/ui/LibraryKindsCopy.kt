// The branches of this package's multi-kind lambda classes (MultiLambda, ActionHandler, ...) that
// no app code reaches: library code the shrinker merged into them (R8-renamed Compose, lifecycle,
// navigation and serialization internals), and compiled bodies of pages that now draw themselves.
// Each class keeps the kinds the app creates; this file stays out of the build.
package app.counter.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer

import androidx.compose.foundation.pager.PagerState
import app.counter.ui2.EventDetail
import app.counter.bridge.StateUpdater
import kotlinx.coroutines.CoroutineScope

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import app.counter.widgets.BgPicker
import com.mimetra.app.counter.data.model.BgCategory
import com.mimetra.app.counter.data.model.categoryIcons

import android.os.Bundle
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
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
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.counter.bridge.CallbackInvoker
import com.mimetra.app.counter.data.model.ListWidgetDataState
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

import android.os.Parcel
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Recomposer
import app.counter.lambdas.WidgetEvents
import com.mimetra.app.counter.data.model.categoryIcons

import android.content.Context
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density
import app.account.AdFreeScreen
import app.account.DeregisterDialog
import app.account.InviteCodeDialog
import app.account.TextEditDialog
import app.render.CalendarViewModel
import app.render.DayEntry
import app.counter.ui2.CommentDialog
import app.counter.widgets.LazyDragState
import app.ui.login.LoginViewModel
import app.ui.login.PhoneLogin
import okio.ForwardingFileSystem
import okio.Path

import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import S3.g_2
import S3.n
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.contextmenu.ContextMenuGestures_androidKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import app.counter.bridge.ListKeyAction
import app.counter.bridge.ListRowContent
import app.counter.list.ListItemHandler
import app.counter.util.ItemIdAction
import app.counter.web.WebViewHolder
import app.counter.widget.ListWidgetContent
import app.counter.widget.ListWidgetItem
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.navigation.internal.NavControllerImpl
import app.counter.date.CalendarDate
import app.counter.ui.widgetseditor.WidgetChooseComposables
import app.counter.widgets.WidgetGridStateHolder
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import app.counter.ui.category.CategoryIconCell
import app.counter.ui.category.StateSetterLambda
import app.counter.ui2.EventEditorLambda
import app.counter.ui2.PageComposables
import app.counter.widgets.BgSetting

// MultiLambda
internal fun MultiLambda.unreachedKinds(input: Any?): Any? {
    // Reads branch once and dispatches on it. Each branch casts capture, extra and input to the
    // types it needs, so pairing a branch with arguments of other types throws ClassCastException
    // before any work is done. Every listed branch returns from inside the when: branches 0, 1, 2,
    // 13, 15 and 16 return Unit, and 17 onward return whatever their helper returns. Any value not
    // listed, such as 3, 14 or a negative number, lands in the else case and is treated as a
    // TypefaceRequestCache call.
    val branch = branch
    when (branch) {
            // Branch 0 builds a lazy list of categories for CategoryBgViewModel. mode is never
            // given to the rows and reaches only the trailing item.
            0 -> {
                val owner = capture as CategoryBgViewModel
                val mode = extra as String
                val scope = input as LazyListScope
                // categories is read into a local once, and that same object goes to both
                // ListIndexAction and LazyItemContent2, so the content type and the row content
                // look up the same list the count was taken from. No key is passed, so rows are
                // identified by position and remembered row state follows the index, not the
                // category.
                val categories = owner.categoryRepo.categories
                // One row per category, with a single trailing item after them. The row count
                // comes from categories.size when this lambda runs.
                scope.items(
                    count = categories.size,
                    key = null,
                    contentType = ListIndexAction(categories, 0),
                    itemContent = LazyItemContent2(categories, owner, 0)
                )
                scope.item(
                    contentType = null,
                    content = CategoryBgContent(owner, mode, 0)
                )
                return Unit
            }
            // Branch 1 repeats branch 0's layout for ChooseEvent's events. It uses the same
            // ListIndexAction and LazyItemContent2 classes with 1 in place of 0 as their last
            // argument, and ChooseEventLambda as the trailing item.
            1 -> {
                val owner = capture as ChooseEvent
                val mode = extra as String
                val scope = input as LazyListScope
                // If events is empty, items with count 0 adds no rows, so the list holds only the
                // trailing item; branch 0 behaves the same way for an empty category list.
                val events = owner.events
                scope.items(
                    count = events.size,
                    key = null,
                    contentType = ListIndexAction(events, 1),
                    itemContent = LazyItemContent2(events, owner, 1)
                )
                // mode reaches only this trailing item; the event rows never see it.
                scope.item(contentType = null, content = ChooseEventLambda(owner, mode, 0))
                return Unit
            }
            2 -> {
                // Branch 2 fills an icon grid whose cells look up categoryIcons[index] in
                // MultiContentLambda kind 1. While fetchedIcons.value is false the grid has 12
                // cells, so categoryIcons must already hold at least 12 entries or a cell lookup
                // throws. Once it is true, a list of 40 icons gives 40 cells. selectedIcon is
                // passed on unchanged and read there as a MutableState<String>.
                val fetchedIcons = capture as MutableState<Boolean>
                val selectedIcon = extra as MutableState<*>
                val scope = input as LazyGridScope
                scope.items(
                    count = if (fetchedIcons.value) categoryIcons.size else 12,
                    itemContent = MultiContentLambda(selectedIcon, 1)
                )
                return Unit
            }
            13 -> {
                // Branch 13 lists WidgetEvents' eventItems with no trailing item. action reaches
                // each row through LazyItemContent, and ListIndexAction gets 9 as its last
                // argument.
                val owner = capture as WidgetEvents
                val action = extra as String
                val scope = input as LazyListScope
                val eventItems = owner.eventItems
                scope.items(
                    count = eventItems.size,
                    key = null,
                    contentType = ListIndexAction(eventItems, 9),
                    itemContent = LazyItemContent(eventItems, owner, action, 1)
                )
                return Unit
            }
            15 -> {
                // Both casts run before the lock, so a wrong capture or extra type throws without
                // the monitor ever being taken.
                val holder = capture as n
                val resolver = extra as g_2
                // The call runs while holding holder's monitor.
                synchronized(holder) {
                    resolver.c()
                }
                return Unit
            }
            16 -> {
                // Branch 16 draws nothing itself. It forwards to action with input, the DrawScope,
                // as the first argument and extra, the GraphicsLayer, as the second.
                val action = capture as ComposeLambda
                val extra2 = extra as GraphicsLayer
                val scope2 = input as DrawScope
                action.invoke(scope2, extra2)
                return Unit
            }
            // Branches 17 and above cast their arguments as nullable and pass them through
            // unchanged.
            17 -> return InfiniteTransitionKt.a(
                capture as InfiniteTransition?,
                extra as InfiniteTransition.TransitionAnimationState<*, *>?,
                input as DisposableEffectScope?
            )
            18 -> return SuspendAnimationKt.f(
                capture as Function2<*, *, *>?,
                extra as TwoWayConverter<*, *>?,
                input as AnimationScope<*, *>?
            )
            19 -> return Transition.d(
                capture as CoroutineScope?,
                extra as Transition<*>?,
                input as DisposableEffectScope?
            )
            20 -> return TransitionKt.b(
                capture as Transition<*>?,
                extra as Transition<*>?,
                input as DisposableEffectScope?
            )
            21 -> return TransitionKt.a(
                capture as Transition<*>?,
                extra as Transition<*>.DeferredAnimation<*, *>?,
                input as DisposableEffectScope?
            )
            22 -> return TransitionKt.e(
                capture as Transition<*>?,
                extra as Transition<*>.TransitionAnimationState<*, *>?,
                input as DisposableEffectScope?
            )
            23 -> return ContextMenuArea_androidKt.d(
                capture as Function0<*>?,
                extra as ContextMenuState?,
                input as Offset?
            )
            // Branch 24 hands the helper two Throwables, one taken from extra and one from input.
            24 -> return Recomposer.c(capture as Recomposer?, extra as Throwable?, input as Throwable?)
            // input is passed without a cast here and in branch 26, so any value, null included,
            // reaches the helper.
            25 -> return Recomposer.b(capture as ControlledComposition?, extra as MutableScatterSet<*>?, input)
            26 -> return Operations.a(capture as Operations?, extra as String?, input)
            27 -> return `SnapshotStateList$Companion$CREATOR$1`.a(
                capture as Parcel?,
                extra as ClassLoader?,
                input as Int?
            )
            28 -> return FontFamilyResolverImpl.a(
                capture as FontFamilyResolverImpl?,
                extra as TypefaceRequest?,
                input as Function1<*, *>?
            )
            else -> return TypefaceRequestCache.a(
                capture as TypefaceRequestCache?,
                extra as TypefaceRequest?,
                input as TypefaceResult?
            )
    }
    return Unit
}

// ActionHandler
class ActionHandlerLibraryCopy(val target: Any?, val kind: Int) {

    /**
     * Builds a kind 19 handler whose target is limit, which may be null.
     */
    constructor(owner: Z2.k_2, limit: Z2.o?) : this(limit, 19)

    /**
     * Dispatches on kind, which is fixed at construction. Setter kinds return Unit. Kind 6 returns
     * a ComposeView, 16, 26 and 27 return Strings, and 19 returns a Boolean. Kinds 21 to 25, 28
     * and the else case return whatever their helper returns. Any kind not listed, such as 0, 10,
     * 13 or 14, falls to the else case and casts target to ForwardingFileSystem.
     */
    fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            // Worked case: with draggingItemIndex 7 and the first visible item at index 5, the
            // item read is visibleItemsInfo[2]. With draggedDistance 30, an initial offset of 100
            // and that item's offset 120, translationY becomes 30 + 100 - 120 = 10. A dragged
            // index above the first visible one gives a negative position, so getOrNull returns
            // null and translationY is 0. visibleItemsInfo must not be empty while an index is
            // being dragged, because first() throws on an empty list.
            val state = target as LazyDragState
            val scope = p1 as GraphicsLayerScope
            // The visible item list starts at the first visible index, so index minus that index
            // is the dragged item's position in it; null when it has scrolled out, giving 0.
            val offset = state.draggingItemIndex.value?.let { index ->
                state.listState.layoutInfo.visibleItemsInfo
                    .getOrNull(index - state.listState.layoutInfo.visibleItemsInfo.first().index)
                    ?.let { item ->
                        state.draggedDistance.floatValue +
                            (state.initiallyDraggedElement.value?.offset ?: 0f).toFloat() - item.offset
                    }
            }
            // translationY is set back to 0 whenever no drag is active or the dragged item is not
            // in the visible list.
            scope.translationY = offset ?: 0f
            Unit
        }
        // Kinds 2 to 5, 7 to 9 and 12 each store p1 in one field of target and return Unit. p1
        // must already have that field's type, because the cast throws rather than converting.
        2 -> {
            (target as CommentDialog).commentText.value = (p1 as String)
            Unit
        }
        3 -> {
            (target as LoginViewModel).isDialogVisible = (p1 as Boolean)
            Unit
        }
        4 -> {
            (target as PhoneLogin).showDialog = (p1 as Boolean)
            Unit
        }
        5 -> {
            (target as CalendarViewModel).selectedDay.value = (p1 as DayEntry)
            Unit
        }
        6 -> {
            (target as AdFreeScreen).run {
                // Returns a new ComposeView on every call instead of Unit; p1 supplies the
                // Context.
                val composeView = ComposeView(p1 as Context)
                // DialogItem resolves against the AdFreeScreen because this block runs inside run
                // on target. Each call builds a separate view with its own content.
                composeView.setContent {
                    DialogItem()
                }
                composeView
            }
        }
        7 -> {
            (target as DeregisterDialog).inputText.value = (p1 as String)
            Unit
        }
        8 -> {
            (target as InviteCodeDialog).inviteCode.value = (p1 as String)
            Unit
        }
        9 -> {
            (target as TextEditDialog).userInputText.value = (p1 as String)
            Unit
        }
        // Kinds 11 and 18 ignore p1 and only set A to true on target, so calling them again has
        // the same effect as calling them once.
        11 -> {
            (target as G.g_2).A = true
            Unit
        }
        12 -> {
            (target as TextEditDialog).userInputText.value = (p1 as String)
            Unit
        }
        15 -> {
            // The "value" entry is named by wrapping a.simpleName in the text shown, so a
            // simpleName of Item gives "kotlinx.serialization.Polymorphic<Item>". It is built with
            // an empty array as its last argument.
            val builder = p1 as K3.a_2
            // "type" is added before "value".
            K3.a_2.a(builder, "type", M3.u0_2.b)
            K3.a_2.a(
                builder,
                "value",
                n0.e_2.h(
                    "kotlinx.serialization.Polymorphic<" + (target as I3.e_2).a.simpleName + ">",
                    K3.k_2.h,
                    arrayOf<K3.g_2>()
                )
            )
            Unit
        }
        // The result is a String rather than Unit. p1 must be a boxed Int, so a Long or any other
        // number fails the cast.
        16 -> {
            val value = p1 as Int
            val descriptor = target as K3.g_2
            // Joins e and g(...).h() for the same index with ": ".
            descriptor.e(value) + ": " + descriptor.g(value).h()
        }
        17 -> {
            val serializer = target as M3.v0_2
            val builder = p1 as K3.a_2
            // Elements go in as first, second, third from a, b and c.
            K3.a_2.a(builder, "first", serializer.a.descriptor)
            K3.a_2.a(builder, "second", serializer.b.descriptor)
            K3.a_2.a(builder, "third", serializer.c.descriptor)
            Unit
        }
        18 -> {
            (target as S3.n).A = true
            Unit
        }
        // Returns a Boolean. p1 is cast before target is checked, so it must be a Z2.g_2 even when
        // target is null. With a non-null target the result is true only for a negative c, so -1f
        // gives true and 0f gives false.
        19 -> {
            val area = p1 as Z2.g_2
            (target as Z2.o?) == null || area.c.floatValue < 0f
        }
        20 -> {
            (p1 as DrawScope).drawLayer((target as Z2.I_2).g)
            Unit
        }
        // These kinds pass target as the first argument to a static helper and return its result.
        21 -> ContextMenuGestures_androidKt.a(target as ContextMenuState, p1 as Offset)
        22 -> LazyStaggeredGridIntervalContent.b(target as StaggeredGridItemSpan, p1 as Int)
        23 -> LazyStaggeredGridState.c(target as LazyStaggeredGridState, p1 as Float)
        24 -> SnapshotStateObserver.c(target as SnapshotStateObserver, p1)
        25 -> PlatformFontVariationSettings_androidKt.a(target as Density, p1 as FontVariation.Setting)
        // A null p1 prints as "null" through Kotlin's toString on a nullable receiver. Only the
        // very same object as target is replaced; an equal but distinct collection is printed in
        // full.
        26 -> {
            // Identity check keeps a collection that holds itself from recursing into its own
            // toString.
            if (p1 === target) "(this Collection)" else p1.toString()
        }
        // Worked case: an entry whose key is target and whose value is 5 gives "(this Map)=5". A
        // null key or value prints as "null". The value test is written with !== and its branches
        // swapped, but it gives the same outcome as the key test.
        27 -> {
            val e = p1 as Map.Entry<*, *>
            val k = e.key
            // Same identity guard for map keys and values, so a map inside itself prints as "(this
            // Map)".
            val key = if (k === target) "(this Map)" else k.toString()
            val v = e.value
            val value = if (v !== target) v.toString() else "(this Map)"
            "$key=$value"
        }
        28 -> ReceiveContentNode.a(target as ReceiveContentNode, p1 as DragAndDropEvent)
        else -> ForwardingFileSystem.a(target as ForwardingFileSystem, p1 as Path)
    }
}

// MultiActionLambda
class MultiActionLambdaLibraryCopy(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) {

    /**
     * The order is swapped on purpose. label lands in second and scope in first, which is exactly
     * where case 4 reads them.
     */
    constructor(label: String, scope: CoroutineScope, tooltipState: BasicTooltipState) :
        this(4, scope, label, tooltipState)

    /**
     * Dispatches on caseIndex. Case 3 returns a WebView, while case 1 and the else case add list
     * items and return Unit. Cases 4 to 14 return whatever their helper returns. Any caseIndex not
     * listed, including 0 and 2, is treated as the Glance widget list in the else case.
     */
    fun invoke(p1: Any?): Any? = when (caseIndex) {
        1 -> {
            val invoker = first as CallbackInvoker
            val handler = second as ListItemHandler
            val state = third as State<*>
            val scope = p1 as LazyListScope
            // rows is read once here, so the item count is fixed at rows.size for this pass of the
            // list builder.
            val rows = invoker.items
            // Unlike the list branches in MultiLambda, this list passes a key built from
            // keySelector and rows. Each row is therefore identified by its key rather than its
            // position and keeps its state when rows move. Compose lazy lists reject two rows with
            // the same key, so the keys produced for rows must be unique.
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

        3 -> {
            val holder = first as WebViewHolder
            val url = second as String
            val postData = third as String
            val context = p1 as Context
            // An existing view is returned as is. It is neither reconfigured nor reloaded, so url
            // and postData only take effect on the first creation.
            var view: WebView? = holder.currentWebView()
            // currentWebView() is checked first, so repeated calls with the same holder share one
            // view for as long as that view is still reachable.
            if (view == null) {
                view = WebView(context)
                // Both clients come from the holder, so every view it builds, including one
                // rebuilt after the old view was collected, reports to the same client objects.
                view.webViewClient = holder.webViewClient
                view.webChromeClient = holder.webChromeClient
                val settings = view.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // LOAD_NO_CACHE makes the view load pages from the network instead of its cache.
                // useWideViewPort lets a page's viewport meta tag set the layout width.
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

        // The label is passed before the scope, the reverse of the order in which they are stored.
        4 -> BasicTooltipKt.c(
            second as String,
            first as CoroutineScope,
            third as BasicTooltipState,
            p1 as SemanticsPropertyReceiver,
        )

        // Cases 5 to 14 pass first, second, third and then p1 to a static helper in that order and
        // return its result unchanged. Each argument is cast first, so a mismatched type throws
        // before the helper runs.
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
            // ItemIdAction receives first itself, the same object as rows, so the item ids and the
            // row content index one list. If first is not a List, the cast above throws before any
            // item is added.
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

// GridContentLambda
class GridContentLambdaLibraryCopy(
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val capturedD: Any?,
    val caseIndex: Int,
) {
    /**
     * Dispatches on caseIndex. Cases 0 and 2 add items to a LazyGridScope and end at the final
     * return Unit. Cases 3 to 6 return their helper's result. Any other value, including 1, falls
     * to the else case and is treated as a NavControllerImpl call.
     */
    fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val list = capturedA as SnapshotStateList<Any?>
                val holder = capturedB as WidgetGridStateHolder
                // market and category go only to ItemContentLambda, so every cell's content lambda
                // gets the same market and category.
                val market = capturedC as BgMarket
                val category = capturedD as String
                val grid = p1 as LazyGridScope
                // count is read from list.size once when this scope runs, and a null key leaves
                // items identified by position.
                grid.items(
                    count = list.size,
                    key = null,
                    span = null,
                    contentType = ContentTypeLambda(list, 0),
                    itemContent = composableLambdaInstance(
                        -1117249557, true, ItemContentLambda(list, market, category, 0)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit,
                )
                // Called after items, so the holder's entries follow the list items in the grid.
                holder.addGridItems(grid, 2)
            }
            2 -> {
                val widgetEnabledState = capturedA as State<Number>
                val state = capturedB as State<List<Any?>>
                val selectedDate = capturedC as CalendarDate
                val events = capturedD as MutableState<Any?>
                val grid = p1 as LazyGridScope
                // toInt truncates, so a value of 0.7 hides the header just as 0 does.
                if (widgetEnabledState.value.toInt() > 0) {
                    // The header is added before the items, so when it is shown it takes grid
                    // position 0 and the first list item moves to position 1. A negative value
                    // hides the header, just as 0 does.
                    grid.item(
                        span = HeaderLambda(widgetEnabledState, 13),
                        content = WidgetChooseComposables.header
                    )
                }
                // Read once so the item count and the content and type lambdas all index the same
                // list, even if state changes mid-build.
                val value = state.value
                // Compared with case 0, ItemKeyLambda with 10 replaces ContentTypeLambda as the
                // content type. ItemContentLambda receives 2 instead of 0, along with selectedDate
                // and events.
                grid.items(
                    count = value.size,
                    key = null,
                    span = null,
                    contentType = ItemKeyLambda(value, 10),
                    itemContent = composableLambdaInstance(
                        -1117249557, true, ItemContentLambda(value, selectedDate, events, 2)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit,
                )
            }
            // Cases 3 to 6 and the else case cast the four captures and p1 and hand them, in that
            // order, to a static helper, returning its result.
            3 -> return CoreTextFieldKt.i(
                capturedA as LegacyTextFieldState,
                capturedB as TextInputService,
                capturedC as TextFieldValue,
                capturedD as ImeOptions,
                p1 as DisposableEffectScope
            )
            4 -> return TextFieldSelectionState_androidKt.h(
                capturedA as State<Any?>,
                capturedB as ContextMenuState,
                capturedC as (Any?, Any?) -> Any?,
                capturedD as TextFieldSelectionState,
                p1 as ContextMenuScope
            )
            5 -> return TextFieldSelectionState_androidKt.f(
                capturedA as () -> Any?,
                capturedB as () -> Any?,
                capturedC as TextFieldSelectionState,
                capturedD as TextToolbarState,
                p1 as TextContextMenuSession
            )
            // p1 is passed uncast here, so any value, null included, reaches the helper.
            6 -> return AnchoredDraggableState.Companion.b(
                capturedA as (Any?) -> Any?,
                capturedB as () -> Any?,
                capturedC as () -> Any?,
                capturedD as (Any?) -> Any?,
                p1
            )
            else -> return NavControllerImpl.b(
                capturedA as kotlin.jvm.internal.C_2,
                capturedB as NavControllerImpl,
                capturedC as NavDestination,
                capturedD as Bundle?,
                p1 as NavBackStackEntry
            )
        }
        // Reached only from cases 0 and 2; every other case returns from inside the when.
        return Unit
    }
}

// MultiContentLambda
class MultiContentLambdaLibraryCopy(
    val captured: Any?,
    val caseIndex: Int,
) {
    /**
     * Cases 0, 1 and 3 read p2 as an Int index and p3 as a Composer, return Unit, and leave p1 and
     * p4 unused. Any other caseIndex, including 2, reads all four parameters as font arguments for
     * AndroidParagraphIntrinsics and returns that helper's result.
     */
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // One page of the background market pager
                val market = captured as BgMarket
                val page = p2 as Int
                runComposable(p3 as Composer) {
                    // Remembered without keys, so a slot keeps the category it first computed.
                    // Pages 0 and 1 are fixed names; from page 2 on, page 2 maps to
                    // BgCategory.entries[0] and page 5 to entries[3], and a page at or past
                    // entries.size + 2 throws.
                    val category = remember {
                        when (page) {
                            0 -> "new"
                            1 -> "hot"
                            else -> BgCategory.entries[page - 2].value
                        }
                    }
                    // The lookup is cached, so a category absent at first composition stays absent
                    // for this slot even if the map later gains it.
                    val items = remember { market.categoryLists[category] }
                    // A category with no entry in categoryLists leaves the page empty instead of
                    // throwing.
                    if (items != null) {
                        market.Grid(items, category)
                    }
                }
            }
            1 -> {
                // One cell of the category icon grid
                val iconState = captured as MutableState<String>
                // index comes from the grid built by MultiLambda branch 2, which creates this
                // lambda with kind 1 and sets the number of cells.
                val index = p2 as Int
                runComposable(p3 as Composer) {
                    // index must lie within categoryIcons or the lookup throws.
                    val icon = categoryIcons[index]
                    // If categoryIcons holds the same string twice, both cells count as selected
                    // whenever iconState holds that string.
                    val selected = iconState.value == icon
                    // Created once per cell, so recomposition reuses the same onSelect instance.
                    val onSelect = remember { StateSetterLambda(iconState, 0) }
                    CategoryIconCell(selected, icon, onSelect)
                }
            }
            3 -> {
                val picker = captured as BgPicker
                // Only pages 0, 1 and 2 draw a grid; any other page, negative ones included,
                // composes nothing. Only page 0 passes true for isSingle.
                val page = p2 as Int
                runComposable(p3 as Composer) {
                    when (page) {
                        // Only page 0 remembers a real loader, keyed on picker so a different
                        // picker gets a fresh reference; pages 1 and 2 pass a no-op suspend block.
                        0 -> picker.marketBgGrid(source = picker.selectedItems, isSingle = true, onLoadMore = remember(picker) { picker::loadMarketBgs })
                        1 -> picker.marketBgGrid(source = picker.canLoadMore.value, isSingle = false, onLoadMore = remember { suspend { } })
                        2 -> picker.marketBgGrid(
                            source = picker.searchedItems,
                            isSingle = false,
                            onLoadMore = remember { suspend { } })
                        else -> {}
                    }
                }
            }
            else -> return AndroidParagraphIntrinsics.a(
                captured as AndroidParagraphIntrinsics,
                p1 as FontFamily?,
                p2 as FontWeight,
                p3 as FontStyle,
                p4 as FontSynthesis
            )
        }
        // Returned by cases 0, 1 and 3 once their content has been composed.
        return Unit
    }
}

// MenuContent
class MenuContentLibraryCopy(private val kind: Int, private val state: MutableState<Event?>, private val extra: Any?, private val target: PageViewModel, private val arg: Any?) {
    /**
     * Content emits UI only for kinds 0 and 1; any other kind composes nothing. Both kinds cast
     * target to a concrete page type, so a PageViewModel of another type throws ClassCastException
     * during composition.
     */
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // Kind 0 shows one dropdown entry. Its text is the shared bgMineTabLambda, and its
                // click runs a wrapper built from bge, pagerState, state and extra.
                val bge = target as BgEdit
                val pagerState = arg as PagerState
                // Remembered on bge and pagerState only, so state and extra are captured from the
                // first composition with those keys.
                remember(bge, pagerState) { ComposableLambdaWrapper(bge, pagerState, state,extra,0) }.also { action ->
                DropdownMenuItem(
                    text = ComposeLambdaHolder.bgMineTabLambda,
                    onClick = action)
                }
            }
            1 -> {
                val eventDetailVm = target as EventDetail
                val coroutineScope = arg as CoroutineScope
                // Both bitmaps are read each time this branch composes and are passed to BgSetting
                // as plain values.
                val eventBitmap = eventDetailVm.eventBitmap.value
                val categoryBitmap = eventDetailVm.categoryBitmap.value
                // state.value must be non-null here, or the !! throws NullPointerException.
                // selectedBackground and onBgSelectedChange are remembered without keys and keep
                // the first state object.
                BgSetting(
                    event = state.value!!,
                    bitmap = eventBitmap,
                    categoryBitmap = categoryBitmap,
                    lambdaSet = remember(coroutineScope, eventDetailVm) {
                        // state is not a key here. A new state object arriving with the same
                        // coroutineScope and eventDetailVm keeps the PageComposables built around
                        // the old one. Likewise, onDismiss is keyed only on eventDetailVm, so it
                        // keeps the state and extra from the composition that first created it.
                        PageComposables(0, coroutineScope, eventDetailVm, state)
                    },
                    selectedBackground = remember { ContentLambda(state,1) },
                    onBgSelectedChange = remember { StateUpdater(state, 4) },
                    onDismiss = remember(eventDetailVm) { EventEditorLambda(eventDetailVm, state, extra) },
                )
            }
        }
    }
}
