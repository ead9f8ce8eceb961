/*
 * Keeps a small key-to-value record in string storage under one fixed key, and offers static
 * helpers for reflection types, triple-DES CBC cipher calls, file paths, recursive deletion,
 * writing bytes as digits, range checks and theme-driven motion interpolators. The record helpers
 * form a read-modify-write cycle: readRecord loads a ContentPage from StorageHelper, appendRecord
 * and removeRecord change its map, and saveRecord writes the serialized page back. All four are
 * @Synchronized on the object, so one cycle ends before another starts. The interpolator helpers
 * work together: resolveThemeInterpolator tests the string's format with isDefinitionOf and checks
 * each bezier value with parseControlPoint.
 */
package app.utils

import content.ContentPage
import storage.StorageHelper
import android.animation.TimeInterpolator
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import androidx.compose.ui.graphics.Paint
import androidx.core.graphics.PathParser
import com.bytedance.sdk.component.utils.l
import com.bytedance.sdk.openadsdk.api.plugin.bj_2
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.FileSystem
import okio.Path

object AppUtils {
    const val STATE_DEFAULT = 0
    const val MODE_DEFAULT = 0
    const val FLAGS_DEFAULT = 0
    const val TYPE_DEFAULT = 0

    @JvmStatic
    @Synchronized
    fun readRecord(context: Context): ContentPage {
        // Any throwable from storage or from parsing the stored string is logged and turned into
        // ContentPage(2), so callers always get a page back.
        return try {
            val string = StorageHelper.getString(
                null, context,
                "alipay_cashier_statistic_record",
                null as String?
            )
            // A missing (null) or empty stored value yields ContentPage(2) instead of being
            // parsed.
            if (TextUtils.isEmpty(string)) {
                ContentPage(2)
            } else ContentPage(string)
        } catch (th: Throwable) {
            StorageHelper.logThrowable(th)
            ContentPage(2)
        }
    }

    /**
     * A Class is returned as is, and a parameterized type is unwrapped through its raw type, e.g.
     * List<String> gives List; wildcards, type variables and generic array types throw
     * IllegalArgumentException.
     */
    fun getRawType(type: Type): Class<*> {
        if (type is Class<*>) {
            return type
        }
        if (type !is ParameterizedType) {
            throw IllegalArgumentException("TODO")
        }
        return getRawType(type.rawType)
    }

    /**
     * Writes serialize() output under the same key that readRecord reads; a storage failure is
     * only logged, so the caller cannot tell that the write was lost.
     */
    @JvmStatic
    @Synchronized
    fun saveRecord(context: Context, record: ContentPage) {
        try {
            StorageHelper.putString(
                null,
                context,
                "alipay_cashier_statistic_record",
                record.serialize()
            )
        } catch (th: Throwable) {
            StorageHelper.logThrowable(th)
        }
    }

    @JvmStatic
    @Synchronized
    fun removeRecord(context: Context?, str: String?) {
        StorageHelper.logInfo("RecordPref", "stat remove " + str)
        // Nothing is read or written for a null context or an empty value, though the log line
        // above is still written.
        if (context == null || TextUtils.isEmpty(str)) {
            return
        }
        val record = readRecord(context)
        if (record.map.isEmpty()) {
            return
        }
        try {
            // Matching is by value, not by key: every entry whose value equals str is removed.
            // Keys are gathered first and removed afterwards, because removing from the map while
            // iterating it would throw ConcurrentModificationException.
            val arrayList = ArrayList<String>()
            for ((key, value) in record.map) {
                if (str == value) {
                    arrayList.add(key)
                }
            }
            for (key in arrayList) {
                record.map.remove(key)
            }
            saveRecord(context, record)
            arrayList.size
        } catch (th: Throwable) {
            StorageHelper.logThrowable(th)
            record.map.size
            // If anything fails during the update, the stored record is replaced by a fresh
            // ContentPage(2), which discards every entry.
            saveRecord(context, ContentPage(2))
        }
    }

    // Stores the value under the given key (a random UUID when none is given); the store is cleared once it holds more than 20 entries.
    @JvmStatic
    @Synchronized
    fun appendRecord(context: Context?, str: String?, key: String?) {
        var recordKey = key
        StorageHelper.logInfo(
            "RecordPref",
            "stat append " + recordKey + " , " + str
        )
        if (context == null || str.isNullOrEmpty()) {
            return
        }
        if (recordKey.isNullOrEmpty()) {
            recordKey = UUID.randomUUID().toString()
        }
        val record = readRecord(context)
        // The size check runs before the put, so a store of 21 entries is cleared and then holds
        // only the new one, while a store of 20 grows to 21. Putting an existing key replaces its
        // value without growing the map.
        if (record.map.size > 20) {
            record.map.clear()
        }
        record.map.put(recordKey, str)
        saveRecord(context, record)
    }

    /**
     * True for primitive classes, their boxed forms, String and Void. Identity comparison works
     * because each class object exists once per class loader.
     */
    fun isPrimitiveOrWrapper(cls: Class<*>): Boolean {
        return if (cls.isPrimitive) {
            true
        } else if (cls === String::class.java || cls === Int::class.javaObjectType) {
            true
        } else if (cls === Long::class.javaObjectType) {
            true
        } else if (cls === Double::class.javaObjectType) {
            true
        } else if (cls === Float::class.javaObjectType) {
            true
        } else if (cls === Boolean::class.javaObjectType) {
            true
        } else if (cls === Short::class.javaObjectType) {
            true
        } else if (cls === Char::class.javaObjectType) {
            true
        } else if (cls === Byte::class.javaObjectType) {
            true
        } else {
            cls === Void::class.java
        }
    }

    /**
     * Decrypts with triple DES in CBC mode with PKCS5 padding; mode 2 is Cipher.DECRYPT_MODE. The
     * key string's bytes form the key, so their length must be one the DESede provider accepts.
     * The IV comes from app.util.AppUtils.deriveIv for this cipher and iv string. Any exception,
     * including a wrong key or bad padding, returns null.
     */
    fun decrypt(key: String, data: ByteArray, iv: String): ByteArray? {
        return try {
            val secretKeySpec =
                SecretKeySpec(key.toByteArray(), "DESede")
            val instance = Cipher.getInstance("DESede/CBC/PKCS5Padding")
            instance.init(
                2,
                secretKeySpec,
                IvParameterSpec(app.util.AppUtils.deriveIv(instance, iv))
            )
            instance.doFinal(data)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Mirror of decrypt using mode 1, Cipher.ENCRYPT_MODE; decrypting the result needs the same
     * key and iv strings. Failures return null instead of throwing.
     */
    fun encrypt(key: String, data: ByteArray, iv: String): ByteArray? {
        return try {
            val secretKeySpec =
                SecretKeySpec(key.toByteArray(), "DESede")
            val instance = Cipher.getInstance("DESede/CBC/PKCS5Padding")
            instance.init(
                1,
                secretKeySpec,
                IvParameterSpec(app.util.AppUtils.deriveIv(instance, iv))
            )
            instance.doFinal(data)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Uses the path from bj_2.h(context) when that is non-null, and otherwise the path from the
     * three-argument bj_2.h call with the app's /data/data/<package>/files/ directory. When both
     * give null, or any exception is thrown, the fixed path /sdcard/ is returned.
     */
    fun getFilesPath(context: Context): String {
        try {
            val path: String? = if (bj_2.h(context) != null) {
                bj_2.h(context).path
            } else {
                val file = bj_2.h(
                    context,
                    "/data/data/" + context.packageName + "/files/",
                    0
                )
                if (file != null) {
                    file.path
                } else {
                    null
                }
            }
            if (path != null) {
                return path
            }
        } catch (e: Exception) {
            l.h(e)
        }
        return "/sdcard/"
    }

    /**
     * Throws IllegalArgumentException when the char at index is not '-'. An index outside the
     * string throws StringIndexOutOfBoundsException from the lookup itself.
     */
    fun checkHyphenAt(index: Int, str: String) {
        if (str[index] != '-') {
            throw IllegalArgumentException(("Expected '-' (hyphen) at index $index, but was '${str[index]}'").toString())
        }
    }

    // Deletes everything below the given directory, keeping going on errors and rethrowing the first one at the end.
    fun deleteContents(fileSystem: FileSystem, path: Path) {
        var firstException: IOException? = null
        // A directory that does not exist counts as already empty.
        val sources = try {
            fileSystem.list(path)
        } catch (_: FileNotFoundException) {
            return
        }
        val it = sources.iterator()
        while (it.hasNext()) {
            val next = it.next()
            try {
                // A subdirectory is emptied first, because FileSystem.delete fails on a non-empty
                // directory.
                if (fileSystem.metadata(next).isDirectory) {
                    deleteContents(fileSystem, next)
                }
                fileSystem.delete(next)
            } catch (first: IOException) {
                // Only the first failure is kept and later ones are dropped; the loop goes on to
                // the next entry either way.
                if (firstException == null) firstException = first
            }
        }
        if (firstException != null) throw firstException
    }

    // Writes the selected bytes of value, most significant first, as two table-encoded bytes each.
    fun writeHexDigits(destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int, value: Long) {
        var offset = destinationOffset
        // Byte positions count from the most significant byte, so startIndex 0 means bits 56 to
        // 63. For startIndex 4 and endIndex 8 the loop visits bytes 3, 2, 1 and 0 (the low four)
        // and writes 8 output bytes. In general 2 × (endIndex − startIndex) bytes are written, and
        // none when endIndex ≤ startIndex.
        var byteIndex = 7 - startIndex
        val lastByteIndex = 8 - endIndex
        if (lastByteIndex <= byteIndex) {
            while (true) {
                // byteIndex shl 3 turns a byte position into a bit shift, e.g. position 3 becomes
                // a shift of 24.
                val byteValue = ((value shr (byteIndex shl 3)) and 0xffL).toInt()
                val digits = w3.b.a[byteValue]
                // Each table entry packs two output bytes into one Int: bits 8–15 are written
                // first and bits 0–7 second.
                destination[offset] = (digits shr 8).toByte()
                destination[offset + 1] = digits.toByte()
                offset += 2
                if (byteIndex == lastByteIndex) {
                    return
                }
                byteIndex--
            }
        }
    }

    /**
     * Non-numeric text throws NumberFormatException, and values outside the closed range 0 to 1
     * throw IllegalArgumentException, e.g. 1.2 is rejected while 1.0 passes.
     */
    fun parseControlPoint(strArr: Array<String>, index: Int): Float {
        val parseFloat = strArr[index].toFloat()
        if (parseFloat >= 0.0f && parseFloat <= 1.0f) {
            return parseFloat
        }
        throw IllegalArgumentException(
            "Motion easing control point value must be between 0 and 1; instead got: " + parseFloat
        )
    }

    /**
     * True when str has the form name(...), e.g. "cubic-bezier(0.4,0,0.2,1)" for name
     * cubic-bezier; what sits inside the parentheses is not checked.
     */
    fun isDefinitionOf(str: String, name: String): Boolean {
        return str.startsWith("$name(") && str.endsWith(")")
    }

    /**
     * Resets the framework Paint behind the Compose Paint to its default settings.
     */
    fun resetPaint(paint: Paint) {
        paint.asFrameworkPaint().reset()
    }

    /**
     * Returns the attribute's data only when L1.b.a gives a value of type 16
     * (TypedValue.TYPE_INT_DEC). A null result, or any other type such as a hex integer, yields
     * defaultValue.
     */
    fun resolveInteger(context: Context, attrResId: Int, defaultValue: Int): Int {
        val typedValue = L1.b.a(context, attrResId)
        return if (typedValue == null || typedValue.type != 16) defaultValue else typedValue.data
    }

    fun resolveThemeInterpolator(context: Context, attrResId: Int, timeInterpolator: TimeInterpolator): TimeInterpolator {
        val typedValue = TypedValue()
        // An attribute that the theme does not define falls back to the given interpolator.
        if (!context.theme.resolveAttribute(attrResId, typedValue, true)) {
            return timeInterpolator
        }
        // Type 3 is TypedValue.TYPE_STRING. With resolveRefs set to true, an @interpolator
        // reference also resolves to a string (its file path), so both accepted forms pass this
        // check.
        if (typedValue.type != 3) {
            throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
        }
        val obj = typedValue.string.toString()
        // Strings in neither format are loaded as an interpolator resource through the resolved
        // resourceId.
        return if (!isDefinitionOf(obj, "cubic-bezier") && !isDefinitionOf(obj, "path")) {
            AnimationUtils.loadInterpolator(context, typedValue.resourceId)
        } else if (isDefinitionOf(obj, "cubic-bezier")) {
            // 13 is the length of "cubic-bezier(", so "cubic-bezier(0.4,0,0.2,1)" leaves
            // "0.4,0,0.2,1", which splits into four points passed as x1, y1, x2 and y2.
            val split = obj.substring(13, obj.length - 1)
                .split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (split.size == 4) {
                PathInterpolator(
                    parseControlPoint(split, 0),
                    parseControlPoint(split, 1),
                    parseControlPoint(split, 2),
                    parseControlPoint(split, 3)
                )
            } else {
                throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + split.size)
            }
        } else if (isDefinitionOf(obj, "path")) {
            // The string produced by androidx.compose.ui.focus.a_2.i(1, 5, obj) is parsed into a
            // Path. PathInterpolator rejects a path that does not run from (0,0) to (1,1).
            PathInterpolator(
                PathParser.createPathFromPathData(
                    androidx.compose.ui.focus.a_2.i(1, 5, obj)
                )
            )
        } else {
            throw IllegalArgumentException("Invalid motion easing type: " + obj)
        }
    }
}
