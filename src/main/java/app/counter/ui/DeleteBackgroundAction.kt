/*
 * Asks the user to confirm, then removes this background from the favBgs array of the Parse
 * settings object and queues the save with saveEventually. The in-memory settings flow gets the
 * same removal. A toast follows, and the screen navigates up once no favorites remain.
 */
package app.counter.ui

import com.parse.ParseObject
import com.mimetra.app.counter.data.model.Background
import com.mimetra.app.counter.data.model.Settings
import com.mimetra.app.counter.data.parse.ParseBackground

class DeleteBackgroundAction(private val viewModel: BackgroundViewModel, private val background: Background) {
    suspend fun delete() {
        val settingsRepo = viewModel.settingsRepo
        val confirmed = viewModel.showConfirmDialog(message = "确定要删除该背景吗？", confirmText = "删除", cancelText = "取消")
        // A false or a null result from the dialog both leave everything unchanged.
        if (confirmed == true) {
            val parseSettings = settingsRepo.currentParseSettings()
            if (parseSettings != null) {
                val parseBg =
                    ParseObject.createWithoutData(ParseBackground::class.java, background.id)
                parseSettings.removeAll("favBgs", listOf(parseBg))
                parseSettings.saveEventually()
                val flow = settingsRepo.settings
                // A null settings value stays null; otherwise remove drops the first entry equal
                // to this background.
                flow.value = flow.value?.let { current: Settings ->
                    val list = current.favBgs.toMutableList()
                    list.remove(background)
                    current.copy(favBgs = list)
                }
            }
            viewModel.showToast("删除成功")
            // A null settings value or a null or empty favBgs list both count as empty here.
            if (settingsRepo.settings.value?.favBgs.isNullOrEmpty()) {
                viewModel.navController!!.navigateUp()
            }
        }
    }
}
