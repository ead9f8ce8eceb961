package app.counter.event

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.unit.IntSize
import app.counter.auth.RepoResult
import com.github.dhaval2404.imagepicker.ImagePicker
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object SyncRepository {

    /**
     * Takes a photo (isCamera) or picks one from the gallery through ImagePicker, cropped to
     * avatarSize's aspect ratio and shrunk to maxWidthPx x maxHeightPx; the result holds the image
     * bytes.
     */
    suspend fun pickImage(
        activity: ComponentActivity,
        isCamera: Boolean,
        avatarSize: IntSize,
        maxWidthPx: Int,
        maxHeightPx: Int
    ): RepoResult<ByteArray> = suspendCoroutine { continuation ->
        var launcher: ActivityResultLauncher<Intent>? = null
        // Registered without a lifecycle, so it is unregistered by hand once the result is in.
        launcher = activity.activityResultRegistry.register(
            "pickImage", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val uri = result.data?.data
            continuation.resume(
                when {
                    result.resultCode == Activity.RESULT_OK && uri != null ->
                        activity.contentResolver.openInputStream(uri)!!.use { RepoResult.success(it.readBytes()) }
                    result.resultCode == ImagePicker.RESULT_ERROR ->
                        RepoResult.failure(-1, ImagePicker.getError(result.data))
                    else -> RepoResult.failure(-1, "已取消")
                }
            )
        }
        val builder = ImagePicker.with(activity)
        (if (isCamera) builder.cameraOnly() else builder.galleryOnly())
            .crop(avatarSize.width.toFloat(), avatarSize.height.toFloat())
            .maxResultSize(maxWidthPx, maxHeightPx)
            .createIntent { launcher.launch(it) }
    }
}
