/*
 * Holds three references, a Long and a kind code, and runs one of five behaviours when invoked,
 * chosen by `kind`. Each behaviour casts the stored references and the call argument to the types
 * it needs. Kind 0 adds two items to a lazy list. Kind 1 draws a background, an optional repeating
 * bitmap tile and the config's layers, shifted by an offset packed into `size`. Kinds 2 and 3, and
 * every other value, cast and forward everything to outside functions, so the constructor
 * arguments must match the kind later used.
 */
package app.render

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Shader
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import app.graphics.PaintUtils
import app.painter.BitmapLoader
import app.painter.BrushDrawer
import app.painter.PaintFactory
import app.painter.PainterHolder
import app.painter.PainterUtils
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * The primary constructor order is primary, secondary, size, tertiary, kind, which the secondary
 * constructors reorder into.
 */
class DispatchLambda(
    val primary: Any?,
    val secondary: Any?,
    val size: Long,
    val tertiary: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Always yields kind 0, whose branch casts these three references back to MineScreen and two
     * states.
     */
    constructor(
        primary: MineScreen?,
        secondary: MutableState<*>?,
        tertiary: MutableState<*>?,
        size: Long
    ) : this(primary, secondary, size, tertiary, 0)

    constructor(
        size: Long,
        primary: Serializable?,
        secondary: Any?,
        tertiary: Any?,
        kind: Int
    ) : this(primary, secondary, size, tertiary, kind)

    /**
     * The casts are unchecked, so a kind paired with other field types throws ClassCastException
     * here. Kinds 0 and 1 return Unit, and the others return whatever the forwarded call returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val p0 = primary as MineScreen
            val s1 = secondary as MutableState<*>
            val s2 = tertiary as MutableState<*>
            val scope = p1 as LazyListScope
            // The call order fixes the list order: the menu item comes before the icons.
            scope.item { MineMenuItem(p0, s1) }
            scope.item { MineIcons(p0, s2, size) }
            Unit
        }
        1 -> {
            val p0 = primary as Ref.FloatRef
            val util = secondary as PainterHolder
            val ctx = tertiary as Context
            val scope = p1 as DrawScope
            // `size` holds an offset packed as two floats (x in the high bits, y in the low bits)
            val offsetX = Float.fromBits((size shr 32).toInt())
            val offsetY = Float.fromBits((size and 0xFFFFFFFFL).toInt())
            // The offset is negated, so a packed offset of (10, 4) gives dstOffset (-10, -4).
            val dstOffset = Offset(-offsetX, -offsetY)
            // The canvas size is scaled by the shared float, so 100x50 with 2f becomes 200x100.
            val scaledSize = scope.size * p0.element
            val config = util.config
            // The flag is true only when the config has a mask. Touch points are passed as a
            // lambda rather than read here.
            BrushDrawer.drawBackground(scope, dstOffset, scaledSize, config.mask != null) { util.touchPoints }
            val s = scope.size
            // Only positive offset parts enlarge the area, doubled for both sides. A 100x50 scope
            // with offset (10, -4) gives a drawSize of 120x50.
            val extraW = maxOf(offsetX, 0f) * 2f
            val extraH = maxOf(offsetY, 0f) * 2f
            val drawSize = Size(s.width + extraW, s.height + extraH)
            val tileRes = PainterUtils.tileSize(config)

            // Translates by the offset only when it is finite and non-zero
            fun drawShifted(block: () -> Unit) {
                // NaN or infinite offsets skip translation. The finally block undoes the translate
                // even if block throws, keeping the canvas transform balanced.
                if (dstOffset.x.isFinite() && dstOffset.y.isFinite() && dstOffset != Offset.Zero) {
                    val left = dstOffset.x
                    val top = dstOffset.y
                    scope.drawContext.transform.translate(left = left, top = top)
                    try {
                        block()
                    } finally {
                        scope.drawContext.transform.translate(left = -left, top = -top)
                    }
                } else {
                    block()
                }
            }

            // The tile is drawn only for a positive resolution and before the layers, so the
            // layers paint over it.
            if (tileRes > 0f) {
                drawShifted {
                    val recycler = PaintFactory.recycler
                    // The pooled paint is reset and returned in finally, so a failed bitmap load
                    // cannot leak it or leave its shader set.
                    val paint = PaintFactory.acquire(recycler)
                    try {
                        paint.isAntiAlias = true
                        val bitmap = BitmapLoader.load(ctx, tileRes)
                        paint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                        // SrcAtop draws the tile only where pixels already exist, which is the
                        // background just drawn.
                        paint.blendMode = BlendMode.SrcAtop
                        scope.drawContext.canvas.drawRect(drawSize.toRect(), paint)
                    } finally {
                        PaintUtils.reset(paint)
                        recycler.release(paint)
                    }
                }
            }
            drawShifted {
                // Every layer shares one translation and receives the raw packed `size`, not the
                // decoded offset.
                PainterUtils.layers(config).forEach { layer ->
                    BrushDrawer.drawLayer(scope, layer, config, size, drawSize)
                }
            }
            Unit
        }
        // Kinds 2 and 3 pass `size` through unchanged together with the casted references.
        2 -> {
            val r1 = primary as Rect
            val s2 = secondary as Ref.ObjectRef<*>
            val filter = tertiary as ColorFilter
            val scope = p1 as ContentDrawScope
            BorderModifierNode.e(r1, s2, size, filter, scope)
        }
        3 -> {
            val r1 = primary as FloatProducer
            val r2 = secondary as State<*>
            val path = tertiary as Path
            val scope = p1 as DrawScope
            PullToRefreshKt.f(r1, r2, size, path, scope)
        }
        else -> {
            // This branch handles every kind other than 0 to 3, including negative values.
            val prefix = primary as FloatArray
            val paragraphIndex = secondary as Ref.IntRef
            val subject = tertiary as Ref.FloatRef
            val info = p1 as ParagraphInfo
            MultiParagraph.a(size, prefix, paragraphIndex, subject, info)
        }
    }
}
