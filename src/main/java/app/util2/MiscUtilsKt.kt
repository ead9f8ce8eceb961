/*
 * Standalone helpers: building a trace record that carries a stored sequence number, finding or
 * generating a device id, adding suppressed exceptions on older platforms, a cubic easing curve,
 * set difference and union that keep insertion order, rounding that rejects NaN, and the bytes per
 * pixel of a bitmap. The functions do not call one another, so each can be used on its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")

package app.util2

import android.graphics.Bitmap
import android.text.TextUtils
import bytes.ByteConversions
import env.AppContainer
import options.TraceOptions
import payload.TracePayload
import platform.ApiLevel
import reflection.SuppressedMethod
import store.ByteEncoder
import store.SequenceLock
import store.SequenceStore
import sys.PropertyReader
import text.TextChecks
import trace.TraceRecord
import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Random

public const val FLAG_NONE: Int = 0

public const val MODE_DEFAULT: Int = 0

public const val INDEX_START: Int = 0

public const val COUNT_INITIAL: Int = 0

/**
 * Returns an "NP" record stamped with the current time, the container's trace id and a sequence
 * number. If any step throws, it returns an "EX" record with zero time and zero sequence instead,
 * and null if building that record also throws.
 */
public fun createTraceRecord(): TraceRecord? {
    var record: TraceRecord? = null

    try {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val payload = TracePayload(AppContainer.getInstance().getTraceId())
        val context = AppContainer.getInstance().context
        // The read holds the SequenceLock class monitor, so it cannot interleave with other code
        // that synchronizes on that class.
        val sequence: Long = synchronized(SequenceLock::class.java) {
            SequenceStore.read(context, "alipay_cashier_ap_seq_v")
        }
        // The sequence is narrowed to a short, so values above 32767 wrap: 70000 becomes 4464
        // (70000 − 65536).
        return TraceRecord.create(
            "NP",
            currentTimeMillis,
            payload,
            sequence.toInt().toShort(),
            TraceOptions(15)
        )
    } catch (e: Exception) {
        try {
            record = TraceRecord.create("EX", 0L, TracePayload(""), 0.toShort(), TraceOptions(15))
        } catch (e1: Exception) {
        }

        return record
    }
}

/**
 * Tries two system properties in order, then a static method reached through reflection, and
 * finally generates a value. Any exception from the reflective call is ignored and leaves the id
 * empty, so the generator runs.
 */
public fun getCloudUuid(): String? {

    var uuid: String? = PropertyReader.read("ro.aliyun.clouduuid")
    if (TextUtils.isEmpty(uuid)) {
        uuid = PropertyReader.read("ro.sys.aliyun.clouduuid")
    }

    if (TextUtils.isEmpty(uuid)) {
        uuid = ""

        try {
            uuid = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                .getMethod("getCloudUUID").invoke(null) as String?
        } catch (e: Exception) {
        }
    }

    // No cloud id available: build a 16-byte id from time and random values
    if (TextChecks.isBlank(uuid)) {
        // Each int fills 4 bytes in order: seconds at 0–3, the low 32 bits of nanoTime at 4–7, and
        // two random ints at 8–11 and 12–15. The generated id therefore differs from call to call.
        val seconds: Int = (System.currentTimeMillis() / 1000L).toInt()
        val nanos: Int = System.nanoTime().toInt()
        val random1: Int = Random().nextInt()
        val random2: Int = Random().nextInt()
        val bytes: ByteArray = ByteArray(16)
        System.arraycopy(ByteConversions.fromInt(seconds), 0, bytes, 0, 4)
        System.arraycopy(ByteConversions.fromInt(nanos), 0, bytes, 4, 4)
        System.arraycopy(ByteConversions.fromInt(random1), 0, bytes, 8, 4)
        System.arraycopy(ByteConversions.fromInt(random2), 0, bytes, 12, 4)
        uuid = ByteEncoder.encode(bytes)
    }

    return uuid
}

/**
 * Skips adding a throwable to itself, which Throwable.addSuppressed rejects with
 * IllegalArgumentException. An unknown API level is treated as 19 or newer.
 */
public fun Throwable.addSuppressedCompat(exception: Throwable) {
    if (this !== exception) {
        val version: Int? = ApiLevel.version
        if (version == null || version >= 19) {
            (this as java.lang.Throwable).addSuppressed(exception)
            return
        }
        // Older platforms: call addSuppressed through reflection when available
        val method: Method? = SuppressedMethod.addSuppressed
        // When no reflective method is available, the exception is not recorded and no error is
        // raised.
        method?.invoke(this, exception)
    }
}

// Cubic ease-in-out: this is the elapsed time, change the total change, duration the total time
public fun Float.easeInOutCubic(change: Float, duration: Float): Float {
    // With change 10 and duration 1: t=0.25 gives progress 0.5 and 5·0.125 = 0.625; t=0.75 gives
    // shifted −0.5 and (−0.125+2)·5 = 9.375; t=1 gives exactly 10.
    val progress: Float = this / (duration / 2.0F)
    val half: Float = change / 2.0F
    return if (progress < 1.0F) {
        half * progress * progress * progress + 0.0F
    } else {
        val shifted = progress - 2.0F
        (shifted * shifted * shifted + 2.0F) * half + 0.0F
    }
}

/**
 * Returns the receiver's elements that are not in elements, in the receiver's iteration order. An
 * empty argument yields a plain copy.
 */
public fun <T> (Set<T>).minusAll(elements: Iterable<T>): (Set<T>) {
    val other: Collection<T> = if (elements is Collection<T>) elements else elements.toList()
    if (other.isEmpty()) {
        return this.toSet()
    }
    // A set argument is tested with contains for each element; any other collection goes through
    // removeAll on a copy.
    if (other is Set<T>) {
        val result: java.util.LinkedHashSet<T> = java.util.LinkedHashSet<T>()
        for (element in this) {
            if (!other.contains(element)) {
                result.add(element)
            }
        }
        return result
    }
    val result: java.util.LinkedHashSet<T> = java.util.LinkedHashSet<T>(this as Collection<T>)
    result.removeAll(other)
    return result
}

public fun <T> (Set<T>).plusAll(elements: Iterable<T>): java.util.LinkedHashSet<T> {
    // Capacity is exact for a collection argument; for other iterables, twice the receiver's size
    // is used as an estimate. For example, sizes 3 and 4 give 7.
    val capacity: Int = when (elements) {
        is Collection<*> -> this.size + elements.size
        else -> this.size * 2
    }

    val result: java.util.LinkedHashSet<T> = java.util.LinkedHashSet<T>(mapCapacity(capacity))
    result.addAll(this as Collection<T>)
    // Receiver elements come first, and a duplicate keeps its first position.
    result.addAll(elements)
    return result
}

public fun <T> (Set<T>).plusElement(element: T): java.util.LinkedHashSet<T> {
    val result: java.util.LinkedHashSet<T> = java.util.LinkedHashSet<T>(mapCapacity(this.size + 1))
    result.addAll(this as Collection<T>)
    result.add(element)
    return result
}

/**
 * Values outside the Int range clamp, so 3.0E9 gives Int.MAX_VALUE. Math.round rounds halves up:
 * 2.5 gives 3 and −2.5 gives −2.
 */
public fun roundDoubleToInt(x: Double): Int {
    if (x.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    if (x > 2.147483647E09) {
        return Int.MAX_VALUE
    }
    if (x < -2.147483648E09) {
        return Int.MIN_VALUE
    }
    return Math.round(x).toInt()
}

public fun roundFloatToInt(x: Float): Int {
    if (x.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    // Math.round(float) clamps out-of-range values and infinities to the Int limits.
    return Math.round(x)
}

public fun roundDoubleToLong(x: Double): Long {
    if (x.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    // Math.round(double) clamps out-of-range values and infinities to the Long limits.
    return Math.round(x)
}

public fun <T> singletonSet(element: T): (Set<T>) {
    // The returned set is immutable, so add or remove throws UnsupportedOperationException.
    val set: Set<T> = Collections.singleton(element)
    return set
}

// Bytes per pixel for the bitmap configs the RenderScript toolkit accepts
public fun vectorSize(bitmap: Bitmap): Int {
    // A null config also falls into the error branch.
    return when (bitmap.config) {
        Bitmap.Config.ARGB_8888 -> 4
        Bitmap.Config.ALPHA_8 -> 1
        else -> throw IllegalArgumentException("RenderScript Toolkit. Only ARGB_8888 and ALPHA_8 Bitmap are supported.")
    }
}
