/*
 * Routes a two-argument call by the selector q, which is fixed at construction, so each instance
 * always takes the same branch. Selectors 0 to 22 cast the first argument to SaverScope and the
 * second to the type that branch expects, then pass both to a helper. Selectors 23 and 24 fold
 * coroutine context elements into a string or into a context. Every other selector treats the
 * arguments as a Composer and an Int and runs a composable lambda. A wrong argument type makes the
 * cast throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.glance.GlanceTheme
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import theme.TextSizes

class e_2(@JvmField val q: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The result is whatever the helper returns for 0 to 22, a String for 23, a CoroutineContext
     * for 24, and Unit for the composable branches.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (q) {
            // A null second argument is accepted only here, because the cast is to TextIndent?; a
            // null in any other branch fails its cast.
            0 -> J(p1 as SaverScope, p2 as TextIndent?)
            1 -> g(p1 as SaverScope, p2 as FontWeight)
            2 -> A(p1 as SaverScope, p2 as LinkAnnotation.Url)
            3 -> B(p1 as SaverScope, p2 as BaselineShift)
            4 -> c(p1 as SaverScope, p2 as List<*>)
            5 -> E(p1 as SaverScope, p2 as TextRange)
            6 -> k(p1 as SaverScope, p2 as Shadow)
            7 -> b(p1 as SaverScope, p2 as TextUnit)
            8 -> j(p1 as SaverScope, p2 as Offset)
            9 -> O(p1 as SaverScope, p2 as LocaleList)
            10 -> a(p1 as SaverScope, p2 as Locale)
            11 -> w(p1 as SaverScope, p2 as LineHeightStyle)
            12 -> u(p1 as SaverScope, p2 as AnnotatedString.Range<*>)
            13 -> P(p1 as SaverScope, p2 as LinkAnnotation.Clickable)
            14 -> D(p1 as SaverScope, p2 as VerbatimTtsAnnotation)
            15 -> e(p1 as SaverScope, p2 as UrlAnnotation)
            16 -> n(p1 as SaverScope, p2 as ParagraphStyle)
            17 -> G(p1 as SaverScope, p2 as SpanStyle)
            18 -> L(p1 as SaverScope, p2 as TextLinkStyles)
            19 -> d(p1 as SaverScope, p2 as PlatformParagraphStyle)
            20 -> b(p1 as SaverScope, p2 as LineBreak)
            21 -> f(p1 as SaverScope, p2 as TextMotion)
            22 -> TextFieldValue.a(p1 as SaverScope, p2 as TextFieldValue)
            // Adds one element to a comma-separated string: with acc "" and element B the result
            // is "B", and with acc "A" it becomes "A, B".
            23 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            24 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element

                // Removing the element's key first means an existing entry with that key is
                // replaced rather than duplicated.
                val left = acc.minusKey(element.key)
                if (left === EmptyCoroutineContext) {
                    // When nothing else remains, the element alone is the whole context.
                    element
                } else {
                    // Keeps the interceptor as the outermost element
                    val interceptor = left[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(left, element) else {
                        // With left holding X and interceptor I, this gives X, so the result nests
                        // as ((X, element), I). With left holding only I, the result is (element,
                        // I).
                        val leftOfInterceptor = left.minusKey(ContinuationInterceptor)
                        if (leftOfInterceptor === EmptyCoroutineContext) CombinedContext(element, interceptor)
                        else CombinedContext(CombinedContext(leftOfInterceptor, element), interceptor)
                    }
                }
            }
            25 -> {
                // Shows a fixed message in the theme's outline color, with TextSizes.L and medium
                // weight.
                val content: @Composable () -> Unit = {
                    Text(
                        "没有事件，请设置",
                        style = TextStyle(
                            color = GlanceTheme.colors.outline,
                            fontSize = TextSizes.L,
                            fontWeight = androidx.glance.text.FontWeight.Medium
                        )
                    )
                }
                // A composable lambda is compiled as a (Composer, Int) function
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }
            26 -> {
                // The empty body composes nothing, so calling it only passes the Composer and the
                // Int through.
                val content: @Composable () -> Unit = {}
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }
            27 -> {
                val content: @Composable () -> Unit = {}
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }
            28 -> {
                val content: @Composable () -> Unit = {}
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }
            else -> {
                // Any q outside 0 to 28, including a negative one, ends here and composes nothing;
                // it does not throw.
                val content: @Composable () -> Unit = {}
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }
        }
    }
}
