/*
 * Seeks the activity's player to the start of a tapped lyric line.
 */
package app.lyrics

import com.zallevex.ruturkmenaudios.AudioPlayActivity
import com.zallevex.ruturkmenaudios.models.ItemLyric

// Both modes seek the player the same way.
class LyricSeekListener(private val activity: AudioPlayActivity, private val mode: Int) : (ItemLyric, Int) -> Unit {
    override fun invoke(item: ItemLyric, position: Int) {
        with(activity.binding) {
            playerControlView.player?.apply {
                // fromPos is in seconds, so 135 becomes 135000 ms, and with no player attached
                // nothing happens.
                seekTo((item.fromPos * 1000).toLong())
            }
        }
    }
}
