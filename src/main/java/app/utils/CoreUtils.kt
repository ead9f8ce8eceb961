/*
 * Groups static helpers for statistic records, Compose drawing onto a Surface, bitmap conversion,
 * directory sizes, value clamping, range building, and serializer and image-loader construction.
 * The statistic helpers drive the record store in AppUtils: recordStat appends a value and starts
 * an upload thread, recordStatFor looks the value up first, and checkAndRemoveStat deletes
 * matching records once a StorageHelper lookup finds them. getStatManager lazily creates the
 * shared TaskHandler and StatManager instances, setting the handler before the manager. The coerce
 * functions share one rule: an empty range throws, and any value beyond a bound becomes that
 * bound.
 */
package app.utils

import support.LazyInitializer
import upload.StatUploadTask
import stats.StatManager
import app.dispatch.TaskHandler
import config.AppConfig
import storage.StorageHelper
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.Surface
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.Density
import java.io.File

object CoreUtils {
    /**
     * Returns a new M3.o0_2 built from the two arguments; createArraySerializer does the same for
     * M3.d_2 with one argument.
     */
    fun createSerializer(cls: u3.c_2, elementSerializer: I3.b): M3.o0_2 {
        return M3.o0_2(cls, elementSerializer)
    }

    fun createArraySerializer(
        elementSerializer: I3.b
    ): M3.d_2 {
        return M3.d_2(elementSerializer)
    }

    const val STATE_DEFAULT = 0

    const val MODE_DEFAULT = 0

    const val FLAGS_DEFAULT = 0

    const val TYPE_DEFAULT = 0

    @JvmStatic
    @Synchronized
    fun recordStat(context: Context?, str: String?, record: String?) {
        if (context == null) {
            return
        }
        if (!TextUtils.isEmpty(str)) {
            AppUtils.appendRecord(context, str, record)
        }
        // The upload thread starts even when str was empty and nothing was stored. Each call
        // starts its own thread, so calls are not batched.
        Thread(StatUploadTask(5, str, context)).start()
    }

    @JvmStatic
    @Synchronized
    fun recordStatFor(context: Context?, pagerItemContent: PagerItemContent?, key: String?, record: String?) {
        if (context == null || pagerItemContent == null || key == null) {
            return
        }
        // If the lookup yields null or an empty string, recordStat stores nothing but still starts
        // the upload.
        recordStat(context, pagerItemContent.get(key), record)
    }

    /**
     * Returns true only when the chosen StorageHelper finds an entry for str, after every record
     * whose value equals str has been removed. A missing entry, or any throwable, gives false.
     */
    fun checkAndRemoveStat(context: Context, str: String?): Boolean {
        synchronized(CoreUtils::class.java) {
            StorageHelper.logInfo("mspl", "stat sub $str")
            // useAlternateStore picks StorageHelper(3) and otherwise StorageHelper(4); the lookup
            // only checks the store that was picked.
            val helper = if (AppConfig.getInstance().useAlternateStore) StorageHelper(3) else StorageHelper(4)
            try {
                if (helper.find(null, context, str) == null) {
                    return false
                }
                AppUtils.removeRecord(context, str)
                return true
            } catch (e: Throwable) {
                StorageHelper.logThrowable(e)
            }
            return false
        }
    }

    fun drawLayerToSurface(
        surface: Surface,
        graphicsLayer: GraphicsLayer,
        density: Density,
        composeDrawScope: CanvasDrawScope
    ) {
        // lockHardwareCanvas exists from API 23. Older versions lock the whole surface with a
        // software canvas, because a null dirty rect means the entire surface.
        val canvas: Canvas = if (Build.VERSION.SDK_INT >= 23) {
            surface.lockHardwareCanvas()
        } else {
            surface.lockCanvas(null)
        }
        try {
            // Color 0 in CLEAR mode makes every pixel transparent, so nothing from the previous
            // frame shows where the layer draws nothing.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR)
            val layoutDirection = composeDrawScope.layoutDirection
            val composeCanvas = androidx.compose.ui.graphics.Canvas(canvas)
            val width = canvas.width.toFloat()
            val height = canvas.height.toFloat()
            // The draw size equals the canvas size, so the layer is drawn against the whole
            // surface.
            val size = Size(width, height)
            // Draws with the surface canvas, then puts the scope's previous draw parameters back.
            composeDrawScope.draw(density, layoutDirection, composeCanvas, size) {
                drawLayer(graphicsLayer)
            }
        } finally {
            // Unlocking in finally posts the buffer even when drawing throws; a surface left
            // locked would make the next lock call fail.
            surface.unlockCanvasAndPost(canvas)
        }
    }

    fun getStatManager(context: Context?, str: String?): StatManager? {
        if (context == null) {
            return null
        }
        // Only the first call builds anything. Context and str are used only while
        // TaskHandler.instance is still null, and later calls return the existing StatManager
        // whatever the arguments.
        if (StatManager.instance == null) {
            val handler = synchronized(TaskHandler::class.java) {
                if (TaskHandler.instance == null) {
                    TaskHandler.instance = TaskHandler(context, str)
                }
                TaskHandler.instance
            }
            StatManager.taskHandler = handler
            StatManager.instance = StatManager(16)
        }
        return StatManager.instance
    }

    fun getDirectorySize(file: File): Long {
        var length: Long
        // A path that is not a directory, or that cannot be listed, yields 0 rather than its own
        // length.
        val listFiles: Array<File> = file.listFiles() ?: return 0L
        var i = 0
        var total: Long = 0
        val count = listFiles.size
        while (i < count) {
            val child = listFiles[i]
            // Sizes of regular files are summed recursively; directory entries themselves add
            // nothing.
            length = if (child.isDirectory) {
                getDirectorySize(child)
            } else {
                child.length()
            }
            total += length
            ++i
        }
        return total
    }

    /**
     * Clamps d into [d2, d3], e.g. (12.5, 0.0, 10.0) gives 10.0 and (-1.0, 0.0, 10.0) gives 0.0. A
     * NaN value fails both comparisons and is returned unchanged.
     */
    fun coerceInDouble(d: Double, d2: Double, d3: Double): Double {
        return if (d2 > d3) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $d3 is less than minimum $d2.")
        } else if (d < d2) {
            d2
        } else {
            if (d > d3) d3 else d
        }
    }

    fun coerceInFloat(f: Float, f2: Float, f3: Float): Float {
        // The range check comes first, so (5, 10, 0) throws rather than returning 5.
        return if (f2 > f3) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $f3 is less than minimum $f2.")
        } else if (f < f2) {
            f2
        } else {
            if (f > f3) f3 else f
        }
    }

    /**
     * Same rule for Int values, e.g. coerceInInt(15, 0, 10) returns 10.
     */
    fun coerceInInt(i: Int, i2: Int, i3: Int): Int {
        return if (i2 > i3) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $i3 is less than minimum $i2.")
        } else if (i < i2) {
            i2
        } else {
            if (i > i3) i3 else i
        }
    }

    fun coerceInIntRange(i: Int, range: t3.f_2): Int {
        // Ranges that are also t3.b go through coerceInClosedFloatRange, and the result is
        // narrowed with toInt(). Other ranges use q as the lower bound and r as the upper bound,
        // e.g. with q = 1 and r = 5 the value 9 becomes 5.
        return if ((range as Any) is t3.b) {
            (coerceInClosedFloatRange(i, range as t3.b) as Number).toInt()
        } else {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            val first = range.q
            return if (i < first) first else if (i > range.r) (range.r) else i
        }
    }

    /**
     * Long version, with the checks in the same order.
     */
    fun coerceInLong(j: Long, j2: Long, j3: Long): Long {
        return if (j2 > j3) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $j3 is less than minimum $j2.")
        } else if (j < j2) {
            j2
        } else {
            if (j > j3) j3 else j
        }
    }

    fun coerceInClosedFloatRange(comparable: Comparable<*>, closedRange: t3.b): Comparable<*> {
        val floatRange = closedRange as t3.a_2
        val r = floatRange.r
        val q = floatRange.q
        // If a() is true, the call throws. Otherwise b compares the value with each bound: q is
        // returned when b(value, q) holds and b(q, value) does not, r for the mirrored test on r,
        // and the value itself in every other case.
        return if (floatRange.a()) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: $closedRange.")
        } else if (floatRange.b(comparable, q) && !floatRange.b(q, comparable)) {
            q
        } else {
            if (floatRange.b(r, comparable) && !floatRange.b(comparable, r)) r else comparable
        }
    }

    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        scale2FromEnum: O.h,
        scale: O.g_2,
        allowInexactSize: Boolean
    ): Bitmap {
        // An existing bitmap is reused only when its config equals the requested one and either
        // allowInexactSize is set or x1.b.c gives exactly 1.0. The requested config is ARGB_8888
        // when config is null or x1.b.i(config) is true.
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap.config === (if (config != null && !x1.b.i(config)) config else Bitmap.Config.ARGB_8888)) {
                if (allowInexactSize) {
                    return bitmap
                }
                // When scale2FromEnum is O.h.c, the bitmap's own width and height are passed as
                // the target; otherwise R.f_2.d derives each one from the enum's a or b_3 with
                // scale.
                if (x1.b.c(
                        bitmap.width,
                        bitmap.height,
                        if (scale2FromEnum == O.h.c) bitmap.width else R.f_2.d(scale2FromEnum.a, scale),
                        if (scale2FromEnum == O.h.c) bitmap.height else R.f_2.d(scale2FromEnum.b_3, scale),
                        scale
                    ) == 1.0
                ) {
                    return bitmap
                }
            }
        }
        val mutated = drawable.mutate()
        val configs = R.f_2.a
        var width = (mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth
        // Drawables without a size, such as a ColorDrawable whose intrinsic size is -1, are
        // treated as 512 × 512 before scaling.
        if (width <= 0) {
            width = 512
        }
        var height = (mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight
        if (height <= 0) {
            height = 512
        }
        val multiplier = x1.b.c(
            width, height,
            if (scale2FromEnum == O.h.c) width else R.f_2.d(scale2FromEnum.a, scale),
            if (scale2FromEnum == O.h.c) height else R.f_2.d(scale2FromEnum.b_3, scale),
            scale
        )
        // The multiplier scales both sides, and p3.a_2.h turns each product into the bitmap's
        // pixel size.
        val bitmapWidth = p3.a_2.h(width * multiplier)
        val bitmapHeight = p3.a_2.h(multiplier * height)
        val createBitmap = Bitmap.createBitmap(
            bitmapWidth, bitmapHeight,
            if (config == null || x1.b.i(config)) Bitmap.Config.ARGB_8888 else config
        )
        val bounds = mutated.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        // The bounds cover the whole bitmap only while drawing and are then put back, so other
        // users of the drawable keep its old bounds.
        mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
        mutated.draw(Canvas(createBitmap))
        mutated.setBounds(left, top, right, bottom)
        return createBitmap
    }

    /**
     * Assembles a D.l from the builder's a, b and c fields plus the values from D.e_2 with 0 and
     * 1, each wrapped by y0.b.l. It also passes a LazyInitializer(3) wrapped the same way and a
     * D.c_2 built from five copies of b3.x.q.
     */
    fun createImageLoader(context: Context): D.l {
        val builder = D.f_2(context)
        val memoryCache = y0.b.l(D.e_2(builder, 0))
        val diskCache = y0.b.l(D.e_2(builder, 1))
        val callFactory = y0.b.l(LazyInitializer(3))
        val empty = b3.x.q
        val registry = D.c_2(empty, empty, empty, empty, empty)
        val options = builder.c
        val appContext = builder.a
        val defaults = builder.b
        return D.l(appContext, defaults, memoryCache, diskCache, callFactory, registry, options)
    }

    fun ensureNullable(serializer: I3.b): I3.b {
        // Returns serializer itself when its descriptor's b() is true, and wraps it in M3.d0_2
        // otherwise.
        return if (serializer.descriptor.b()) serializer else M3.d0_2(serializer)
    }

    fun reverseRange(range: t3.f_2): t3.d_2 {
        // Swaps q and r and negates s, e.g. q 1, r 5, s 1 becomes 5, 1, -1.
        return t3.d_2(
            range.r, range.q, -range.s
        )
    }

    fun withStep(step: Int, range: t3.f_2): t3.d_2 {
        // Keeps q and r and takes the size from step and the direction from the range, e.g. a
        // range with s = -1 and step 2 gets -2. A step of zero or below throws.
        val isPositive = step > 0
        return if (isPositive) {
            t3.d_2(
                range.q,
                range.r,
                if (range.s > 0) step else -step
            )
        } else {
            throw IllegalArgumentException("Step must be positive, was: $step.")
        }
    }

    fun createIntRange(start: Int, endExclusive: Int): t3.f_2 {
        // The end is made inclusive by subtracting 1, e.g. (0, 5) becomes 0 to 4 with step 1.
        // Int.MIN_VALUE as the end would underflow, so t3.f_2.t is returned instead.
        return if (endExclusive > Int.MIN_VALUE) t3.f_2(start, endExclusive - 1, 1) else t3.f_2.t
    }
}
