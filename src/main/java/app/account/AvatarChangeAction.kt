package app.account

import android.graphics.BitmapFactory
import androidx.compose.ui.unit.IntSize
import app.counter.event.SyncRepository

class AvatarChangeAction(
    private val viewModel: AccountViewModel,
    private val isCamera: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        val activity = viewModel.activity

        val imageResult = SyncRepository.pickImage(
            activity = activity,
            isCamera = isCamera,
            avatarSize = IntSize(1, 1),
            maxWidthPx = 256,
            maxHeightPx = 128
        )

        if (!imageResult.success) {
            viewModel.showToast("头像修改失败")
            return
        }

        // data is only read after success, and the !! throws if a successful result carries no
        // bytes.
        val imageBytes = imageResult.data!!
        val uploadResult = viewModel.userRepo.uploadAvatar(imageBytes, activity)

        if (!uploadResult.success) {
            viewModel.showToast("头像修改失败")
            return
        }

        // The bitmap is decoded from the same bytes that were uploaded, and only after the upload
        // succeeds, so avatarBitmap never changes on failure.
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        viewModel.avatarBitmap.value = bitmap
        viewModel.showToast("头像修改成功")
    }
}
