/*
 * Downloads an image by URL, saves it as a JPEG with a random file name, and shows a toast
 * reporting success or failure.
 */
package app.counter.ui

import android.graphics.Bitmap
import app.counter.event.BackgroundPosition
import app.counter.event.BitmapLoader
import app.counter.ui3.PageViewModel
import java.util.UUID

suspend fun saveImage(url: String, ui: BgEdit) {
    val bitmap = BitmapLoader.load(BackgroundPosition.None, url)
    if (bitmap == null) {
        PageViewModel.showToast(ui, "下载失败")
        return
    }
    // A missing saver and a false result both count as failure.
    val saved = ui.imageSaver?.save(UUID.randomUUID().toString() + ".jpg", Bitmap.CompressFormat.JPEG, bitmap) == true
    PageViewModel.showToast(ui, if (saved) "下载成功，请前往相册查看" else "下载失败")
}
