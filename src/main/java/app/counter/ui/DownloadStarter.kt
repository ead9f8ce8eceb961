package app.counter.ui

import androidx.lifecycle.viewModelScope

class DownloadStarter(private val viewModel: BackgroundViewModel, private val source: String) {
    suspend fun start() {
        val saver = viewModel.imageSaver ?: return
        val granted = saver.requestPermission()
        // Only an exact true starts the download; false or null from requestPermission() skips it.
        if (granted == true) {
            viewModel.dialogRepo.launchTask(
                viewModel.viewModelScope,
                "下载中...",
                BackendClient(viewModel, null, source)
            )
        }
    }
}
