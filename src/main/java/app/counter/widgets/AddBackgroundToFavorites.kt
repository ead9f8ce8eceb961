/*
 * Asks the user to confirm, then saves the background as a favorite. VIP users and free
 * backgrounds are added at once. Otherwise the VIP dialog is shown, and only a false answer plays
 * a reward video inside a loading task. If that task fails, its message is shown and nothing is
 * saved.
 */
package app.counter.widgets

import ads.AdsUtil
import app.account.VipFuncDialog
import app.counter.ui3.PageViewModel
import com.mimetra.app.counter.data.model.Background

internal suspend fun addBackgroundToFavorites(
    bp: BgPicker,
    bg: Background,
) {
    val settingsRepository = bp.settingsRepo
    val userRepository = bp.userRepo
    val dialogRepository = bp.dialogRepo
    val context = bp.host
    // Only a result equal to true counts as yes, so a null or dismissed dialog stops here.
    val canFavorite = PageViewModel.showConfirmDialog(
        context, "收藏", "需要收藏这张背景图片吗？", "收藏", "取消"
    ) == true
    if (!canFavorite) return
    val isVip = userRepository.isVip()
    if (isVip || bg.isFree) {
        settingsRepository.addFavoriteBackground(bg)
        PageViewModel.showToast(context, "以添加到收藏")
    } else {
        val ok = context.awaitItem(VipFuncDialog("背景市场下载收藏"))
        // Only an explicit false goes on to the reward video
        if (ok != false) return
        val result = dialogRepository.runTask("加载中...") {
            AdsUtil.instance.showRewardVideo(bp.host.getActivity())
        }
        if (!result.success) {
            PageViewModel.showToast(bp.host, result.message)
            return
        }
        settingsRepository.addFavoriteBackground(bg)
        PageViewModel.showToast(context, "已添加到收藏")
    }
}
