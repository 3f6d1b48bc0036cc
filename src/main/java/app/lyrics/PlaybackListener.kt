/*
 * Keeps the toolbar title and lyrics matched to the player's track. On each position jump, and
 * only when the player's item index differs from the activity's trackIndex, it updates the title,
 * reloads lyrics for that item's category in the background and resets the position to 0.
 */
package app.lyrics

import androidx.lifecycle.viewModelScope

import com.zallevex.ruturkmenaudios.AudioPlayActivity
import com.google.android.exoplayer2.Player

import databinding.ActivityAudioPlayBinding

import kotlinx.coroutines.launch

class PlaybackListener(private val binding: ActivityAudioPlayBinding, private val activity: AudioPlayActivity) : Player.Listener {
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Throws if the control view has no player attached.
        val index: Int = binding.playerControlView.player?.currentMediaItemIndex!!
        if (index != activity.trackIndex) {
            activity.trackIndex = index
            with(activity.binding) {
                toolbar.title = AudioCatalog.items[index].title
            }
            with(activity.viewModel) {
                // trackIndex equals index here, so title and lyrics come from one catalog entry.
                val catTag = AudioCatalog.items[activity.trackIndex].catTag
                viewModelScope.launch {
                    CategoryLoader(this@with, catTag).load()
                }
            }
            activity.viewModel.positionData.value = 0
        }
    }
}
