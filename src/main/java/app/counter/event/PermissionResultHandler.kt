package app.counter.event

import android.content.Intent
import app.counter.ui3.PageViewModel

/** Handles a permission result: mode 0 opens the image picker, any other mode forwards it to [ImageSaver.onResult]. */
class PermissionResultHandler(
    private val state: ImageSaver,
    private val mode: Int,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (mode == 0) {
            // A denial in mode 0 only shows a toast; no picker opens.
            if (!granted) {
                PageViewModel.showToast(state.page, "未获取到读取文件权限，请前往设置授权！")
            } else {
                val pickImage = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
                state.readImage.launch(pickImage)
            }
            return
        }
        // In other modes nothing happens when onResult is null.
        state.onResult?.invoke(granted)
    }
}
