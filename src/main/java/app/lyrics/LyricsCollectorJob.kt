/*
 * Feeds each uiState emission to a LyricsFlowCollector bound to the activity and adapter.
 */
package app.lyrics

import com.zallevex.ruturkmenaudios.AudioPlayActivity

class LyricsCollectorJob(private val activity: AudioPlayActivity, private val adapter: LyricsAdapter) {
    suspend fun collect() {
        activity.viewModel.uiState.collect(
            LyricsFlowCollector(activity, adapter)
        )
    }
}
