/*
 * Packs many small, unrelated callbacks into one function type and picks the behaviour by the
 * index fixed at construction. Invoke casts the argument to the type its branch needs, so pairing
 * an index with the wrong argument throws ClassCastException. Branches return either Unit or a
 * computed value such as an id, a span or a string.
 */
package app.counter.ui2

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.activity.result.ActivityResult
import androidx.compose.animation.core.AnimationKt
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import com.mimetra.app.counter.data.model.Event
import element.Element
import lambdas.SwitchedProvider
import list.ListItem
import route.HomeRoute
import util.CallbackOwner
import app.counter.event.prefs

import kotlin.reflect.KClass

/** 按编号选择行为的通用回调 */
class SwitchedCallback(val index: Int) : (Any?) -> Any? {
    constructor(owner: CallbackOwner, index: Int) : this(index)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (index) {
        0 -> {
            EventEditScreen.selectedCategoryState.value = null
            DisposeResult()
        }
        1 -> Unit
        2 -> Unit
        3 -> {
            (o as PopUpToBuilder).inclusive = true
            Unit
        }
        // Pops back to HomeRoute with index 3 as the popUpTo block, which also removes HomeRoute
        // itself.
        4 -> {
            (o as NavOptionsBuilder).popUpTo(
                HomeRoute::class,
                SwitchedCallback(3) as PopUpToBuilder.() -> Unit
            )
            Unit
        }
        5 -> Unit
        6 -> o as Element
        // Indices 7 to 9 turn an item into a key: a list item's hash code or an event's id.
        7 -> (o as ListItem).hashCode()
        8 -> (o as Event).id
        9 -> (o as Event).id
        10 -> Unit
        11 -> {
            val view: View = o as WebView
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            // Both sizes are set to -1, and the params are then reassigned, because changing the
            // fields alone does not make the view apply them again.
            layoutParams.width = -1
            layoutParams.height = -1
            view.layoutParams = layoutParams
            Unit
        }
        // 占满整行
        12, 13, 14, 15, 16 -> GridItemSpan((o as LazyGridItemSpanScope).maxLineSpan)
        17 -> Unit
        18 -> Unit
        19 -> {
            val result = o as ActivityResult
            // Only a result code of -1 keeps the result; any other code gives null.
            val okResult = if (result.resultCode == -1) result else null
            okResult?.data?.data
            Unit
        }
        20 -> Unit
        21 -> {
            prefs.edit().putStringSet("calendar_widget", o as Set<String>).apply()
            Unit
        }
        22 -> {
            prefs.edit().putInt("lastLoginType", o as Int).apply()
            Unit
        }
        23 -> {
            val kClass = o as KClass<*>
            x1.b.n(kClass) ?: if (M3.g0.g(kClass)) I3.e_2(kClass) else null
        }
        24 -> {
            val kClass = o as KClass<*>
            val serializer = x1.b.n(kClass) ?: if (M3.g0.g(kClass)) I3.e_2(kClass) else null
            serializer?.let { n0.c_2.q(it) }
        }
        25 -> {
            val builder = o as K3.a_2
            // Registers five named entries on the builder, each backed by a provider with an index
            // from 8 to 12.
            K3.a_2.a(builder, "JsonPrimitive", N3.n(SwitchedProvider(8)))
            K3.a_2.a(builder, "JsonNull", N3.n(SwitchedProvider(9)))
            K3.a_2.a(builder, "JsonLiteral", N3.n(SwitchedProvider(10)))
            K3.a_2.a(builder, "JsonObject", N3.n(SwitchedProvider(11)))
            K3.a_2.a(builder, "JsonArray", N3.n(SwitchedProvider(12)))
            Unit
        }
        26 -> {
            val (key, value) = o as Map.Entry<String, N3.k_2>
            val builder = StringBuilder()
            O3.z.a(key, builder)
            // Produces the key, a colon, then the value's string form, with the key written by
            // O3.z.a.
            builder.append(':').append(value).toString()
        }
        // Index 27 and every index not matched above, negatives included, go to the two
        // AnimationKt calls.
        27 -> AnimationKt.b(o as AnimationVector)
        else -> AnimationKt.a(o as AnimationVector)
    }
}
