/*
 * Refreshes the current user before fetching backgrounds, then stores the first background in the
 * state.
 */
package app.render

import androidx.compose.runtime.MutableState

import com.mimetra.app.counter.data.model.Background

/** 后台加载背景：先刷新当前用户，再拉取背景列表，非空时取第一项写入状态。 */
suspend fun BackgroundLoader(
    viewModel: MineScreen,
    backgroundState: MutableState<Background?>,
) {
    val userRepository = viewModel.userRepo
    userRepository.fetchCurrentUser()
    val result = viewModel.backgroundRepo.fetchBackgrounds(null, false, 0)
    // Data that is not a collection casts to null, so the state stays unchanged.
    val list = result.data as? Collection<*>
    if (!list.isNullOrEmpty()) {
        backgroundState.value = list.toList()[0] as Background
    }
}
