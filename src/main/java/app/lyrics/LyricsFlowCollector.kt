package app.lyrics

import com.zallevex.ruturkmenaudios.AudioPlayActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the emitted player to the screen and, while collecting, keeps the view model's position on
 * the shown line whose fromPos..toPos holds the playback position.
 */
class LyricsFlowCollector(
    private val activity: AudioPlayActivity,
    private val adapter: LyricsAdapter
) : FlowCollector<SingleEvent> {
    override suspend fun emit(value: SingleEvent) {
        val player = value.player
        val listener = PlaybackListener(activity.binding, activity)
        activity.binding.playerControlView.player = player
        player.addListener(listener)
        try {
            while (true) {
                val seconds = (player.currentPosition / 1000).toInt()
                val line = adapter.currentList.indexOfFirst { seconds >= it.fromPos && seconds < it.toPos }
                if (line >= 0 && line != activity.viewModel.position.value) {
                    activity.viewModel.position.value = line
                }
                delay(200)
            }
        } finally {
            player.removeListener(listener)
        }
    }
}
