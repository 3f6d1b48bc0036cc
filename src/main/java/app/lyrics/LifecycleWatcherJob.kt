/*
 * Runs a lyrics collector while the activity is at least STARTED, restarting it on each start and
 * cancelling it on stop.
 */
package app.lyrics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.zallevex.ruturkmenaudios.AudioPlayActivity

class LifecycleWatcherJob(private val activity: AudioPlayActivity, private val adapter: LyricsAdapter) {
    suspend fun watch() {
        // Skips watching entirely if the activity is already destroyed.
        if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LyricsCollectorJob(activity, adapter).collect()
            }
        }
    }
}
