package app.counter.event

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import app.counter.ui3.PageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Saves images of a page to the phone's gallery (Pictures/mDays), asking for the write permission
 * where the Android version needs it. Init() registers its permission request with the page.
 */
class ImageSaver(val page: PageViewModel) {
    val pageViewModel: PageViewModel get() = page

    /** Receives the answer to the pending permission request. */
    var onResult: ((Boolean) -> Unit)? = null

    private var permission: ManagedActivityResultLauncher<String, Boolean>? = null

    @Composable
    fun Init() {
        permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            onResult?.invoke(it)
        }
    }

    /** True when saving may go ahead; from Android 10 on no permission is needed. */
    suspend fun requestPermission(): Boolean? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        val launcher = permission ?: return null
        val granted = suspendCoroutine { cont ->
            onResult = { onResult = null; cont.resume(it) }
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (!granted) page.showToast("未获取到写入文件权限，请前往设置授权！")
        return granted
    }

    /** Writes bitmap to the gallery as fileName; true when it was saved. */
    suspend fun save(fileName: String, format: Bitmap.CompressFormat, bitmap: Bitmap): Boolean =
        withContext(Dispatchers.IO) {
            runCatching {
                val mime = if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = page.activity.contentResolver
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                        put(MediaStore.Images.Media.MIME_TYPE, mime)
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/mDays")
                    }
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                    resolver.openOutputStream(uri)!!.use { bitmap.compress(format, 95, it) }
                } else {
                    @Suppress("DEPRECATION")
                    val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mDays")
                    dir.mkdirs()
                    File(dir, fileName).outputStream().use { bitmap.compress(format, 95, it) }
                }
            }.getOrDefault(false)
        }

    /** The names the market's download job uses. */
    suspend fun ensureStorage(): Boolean? = requestPermission()

    suspend fun saveBitmap(fileName: String, format: Bitmap.CompressFormat, bitmap: Bitmap): Boolean =
        save(fileName, format, bitmap)
}
