/*
 * Plays a click while the list scrolls and reports the index only once scrolling has stopped.
 * Clicks are limited to one per 50 ms across all instances, using a time shared on
 * WheelPickerSound.
 */
package app.counter.widgets

import android.content.Context
import android.media.AudioManager
import android.os.Build
import androidx.compose.foundation.lazy.LazyListState

/**
 * 滚动时的音效：为了避免频繁播放音效，做了播放时间间隔处理；未在滚动时回调当前下标
 * @param context 上下文
 */
internal class ScrollSoundEffect(
    private val listState: LazyListState,
    private val context: Context,
    private val onIndexChanged: (Int) -> Unit
) {
    operator fun invoke(index: Int) {
        if (listState.isScrollInProgress) {
            // Locks on the shared class, so the time check and update happen as one step across
            // instances.
            synchronized(WheelPickerSound::class.java) {
                val current = System.currentTimeMillis()
                // E.g. last play at 1000 ms: a call at 1030 returns silently, while one at 1060
                // plays.
                if (current - WheelPickerSound.lastPlayTime < 50L) {
                    return
                }
                WheelPickerSound.lastPlayTime = System.currentTimeMillis()
                val audio: AudioManager =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        context.getSystemService(AudioManager::class.java)!!
                    } else {
                        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    }
                // A volume of -1 asks for the default effect volume.
                audio.playSoundEffect(AudioManager.FX_KEY_CLICK, -1f)
            }
        } else {
            onIndexChanged(index)
        }
    }
}
