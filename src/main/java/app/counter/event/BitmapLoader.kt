package app.counter.event

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import app.counter.auth.RepoResult
import com.parse.Parse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.UUID

/**
 * Loads background images by name: a web address (market backgrounds), a file the app saved
 * (picked backgrounds), or an asset (bundled backgrounds). Each is scaled for its
 * BackgroundPosition, kept as a file under cacheDir() and in a memory cache.
 */
object BitmapLoader {
    @JvmField
    val instance: BitmapLoader = this

    @JvmField
    val bitmapCache = LruCache<String, Bitmap>(24)

    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun appContext(): Context = Parse.getApplicationContext()

    /** The directory of scaled copies, with a trailing separator. */
    fun cacheDir(): String = File(appContext().cacheDir, "bg").apply { mkdirs() }.path + File.separator

    /** The directory of images the app keeps (picked backgrounds). */
    private fun imageDir(): File = File(appContext().filesDir, "bg").apply { mkdirs() }

    suspend fun load(position: BackgroundPosition, name: String): Bitmap? =
        if (position == BackgroundPosition.None) loadOriginal(name) else loadBitmapSchemeAware(name, position)

    suspend fun loadBitmap(position: BackgroundPosition, name: String?): Bitmap? =
        name?.let { load(position, it) }

    suspend fun loadBitmap(name: String?): Bitmap? = loadBitmap(BackgroundPosition.Middle, name)

    /** From the memory cache, else from the scaled copy on disk, made first if missing. */
    suspend fun loadBitmapSchemeAware(name: String, position: BackgroundPosition): Bitmap? {
        bitmapCache.get(position.keyFor(name))?.let { return it }
        return withContext(Dispatchers.IO) {
            if (!File(cacheDir() + position.keyFor(name)).exists()) copyToAppDataDir(name, position)
            @Suppress("UNCHECKED_CAST")
            (FileBitmapLoader(position, null, name) as suspend () -> Bitmap?).invoke()
        }
    }

    /** Writes the image, scaled for position, to its file under cacheDir(). */
    suspend fun copyToAppDataDir(name: String, position: BackgroundPosition): Boolean {
        val original = loadOriginal(name) ?: return false
        val scale = if (position.maxSize > 0) minOf(1f, position.maxSize.toFloat() / maxOf(original.width, original.height)) else 1f
        val scaled = if (scale < 1f)
            Bitmap.createScaledBitmap(original, (original.width * scale).toInt(), (original.height * scale).toInt(), true)
        else original
        return withContext(Dispatchers.IO) {
            runCatching {
                File(cacheDir() + position.keyFor(name)).outputStream().use {
                    scaled.compress(Bitmap.CompressFormat.JPEG, 90, it)
                }
            }.isSuccess
        }
    }

    /** The image at full size, not cached. */
    private suspend fun loadOriginal(name: String): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            when {
                name.startsWith("http://") || name.startsWith("https://") ->
                    client.newCall(Request.Builder().url(name).build()).execute().use { response ->
                        if (!response.isSuccessful) null
                        else response.body?.byteStream()?.use { BitmapFactory.decodeStream(it) }
                    }
                File(name).isAbsolute -> BitmapFactory.decodeFile(name)
                else ->
                    @Suppress("UNCHECKED_CAST")
                    (AssetBitmapLoader(name, null) as suspend () -> Bitmap?).invoke()
            }
        }.getOrNull()
    }

    /** A new file path for a picked background; null when the directory can't be made. */
    fun newBitmapPath(): String? = runCatching { File(imageDir(), UUID.randomUUID().toString() + ".jpg").path }.getOrNull()

    /** Saves bitmap at path, and puts it in the cache for position. */
    fun saveBitmap(path: String, position: BackgroundPosition, bitmap: Bitmap): RepoResult<Unit> =
        runCatching {
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            bitmapCache.put(position.keyFor(path), bitmap)
        }.fold({ RepoResult.success(Unit) }, { RepoResult.failure(-1, it.message ?: "保存失败") })

    /** Drops an image from the caches, and deletes it when it is a file the app saved. */
    fun removeOldFile(name: String?) {
        if (name.isNullOrEmpty()) return
        BackgroundPosition.entries.forEach {
            bitmapCache.remove(it.keyFor(name))
            File(cacheDir() + it.keyFor(name)).delete()
        }
        val file = File(name)
        if (file.parentFile?.path == imageDir().path) file.delete()
    }

    fun deleteImage(name: String?) = removeOldFile(name)

    fun release(name: String?) = removeOldFile(name)

    fun releaseBg(name: String?) = removeOldFile(name)
}
