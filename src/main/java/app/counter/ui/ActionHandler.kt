package app.counter.ui

import app.counter.event.joinRoute
import app.counter.event.routeName
import android.content.Context
import android.view.View
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.contextmenu.ContextMenuGestures_androidKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density
import app.account.AdFreeScreen
import app.account.DeregisterDialog
import app.account.InviteCodeDialog
import app.account.TextEditDialog
import app.render.CalendarViewModel
import app.render.DayEntry
import app.counter.ui2.CommentDialog
import app.counter.widgets.BgPicker
import app.counter.widgets.DisposeHandler
import app.counter.widgets.LazyDragState
import app.ui.login.LoginViewModel
import app.ui.login.PhoneLogin
import okio.ForwardingFileSystem
import okio.Path

/**
 * Unified handler class for various function type objects.
 * Uses constructor field 'kind' to discriminate which type this is.
 */
class ActionHandler(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds a kind 19 handler whose target is limit, which may be null.
     */
    constructor(owner: Z2.k_2, limit: Z2.o?) : this(limit, 19)

    /**
     * Each kind casts target and p1 to its own types, so a mismatched pair throws
     * ClassCastException; every kind above 28 falls to the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val navController = (target as BackgroundPickerState).navController!!
            val args = arrayOf(" ")
            val route = routeName(BgMarket::class.java)
            // Reuse an existing back stack entry of the picker if there is one
            val entry = navController.currentBackStack.value.lastOrNull {
                // Entries whose destination has no route never match.
                it.destination.route?.startsWith(route) ?: false
            }
            // The single argument is one space, appended after "/".
            val fullRoute = joinRoute(route, "/", args[0])
            if (entry != null) {
                navigateToEntry(entry, navController, fullRoute)
            } else {
                navController.navigate(fullRoute)
            }
            Unit
        }
        1 -> {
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
            scope.translationY = offset ?: 0f
            Unit
        }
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
        10 -> {
            // Returns target unchanged and ignores p1.
            target as View
        }
        11 -> {
            (target as G.g_2).A = true
            Unit
        }
        12 -> {
            (target as TextEditDialog).userInputText.value = (p1 as String)
            Unit
        }
        13 -> {
            // Reads the State on each call so the span follows its current value; the value must
            // be a Number and is truncated, so 2.7 gives 2.
            GridItemSpan(((target as State<*>).value as Number).toInt())
        }
        14 -> {
            DisposeHandler(target as BgPicker, 0)
        }
        15 -> {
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
        26 -> {
            // Identity check keeps a collection that holds itself from recursing into its own
            // toString.
            if (p1 === target) "(this Collection)" else p1.toString()
        }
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
