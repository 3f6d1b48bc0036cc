/*
 * Exercises the player screen in Robolectric with the real lessons. Each test opens
 * AudioPlayActivity on a playlist index, waits for the lyric list to fill, then drives the screen
 * through its views, the player and the Back dispatcher. The helpers read state straight from the
 * binding and the view model, so the assertions check the adapter, the highlighted line, the
 * player position and the activity result together. Time moves by idling the main looper in 100 ms
 * steps, which lets LyricsFlowCollector's 200 ms polling run.
 */
package com.zallevex.ruturkmenaudios

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.lyrics.LyricsAdapter
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioPlayActivityTest {
    /**
     * Only the position extra is sent; the script flag is left out.
     */
    private fun open(position: Int): AudioPlayActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AudioPlayActivity::class.java)
            .putExtra("extra_position", position)
        val activity = Robolectric.buildActivity(AudioPlayActivity::class.java, intent).setup().get()
        // Each test starts once the list shows at least one line.
        waitFor { adapter(activity).itemCount > 0 }
        return activity
    }

    private fun adapter(activity: AudioPlayActivity) = activity.binding.recyclerView.adapter as LyricsAdapter

    private fun texts(activity: AudioPlayActivity) = adapter(activity).currentList.map { it.textUz }

    /**
     * !! fails the test at once if no player is attached to the controls.
     */
    private fun player(activity: AudioPlayActivity) = activity.binding.playerControlView.player!!

    /**
     * Each second is ten 100 ms idles of the main looper; for example, advance(4) runs 40 steps,
     * or 4 s of looper time. The short sleep gives other threads real time between the steps.
     */
    private fun advance(seconds: Long) = repeat((seconds * 10).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }

    @Test
    fun showsTheLessonTitleAndItsLines() {
        val activity = open(10)
        assertEquals("Tanyşlyk", activity.binding.toolbar.title)
        assertEquals(listOf("Adyňyz näme?", "Meniň adym Aman", "Tanyşanyma şat"), texts(activity))
        assertEquals(10, player(activity).currentMediaItemIndex)
    }

    @Test
    fun playPauseAndTheHighlightFollowsPlayback() {
        val activity = open(1)
        activity.findViewById<View>(R.id.exo_play).performClick()
        waitFor { player(activity).isPlaying }
        advance(4)
        assertEquals(1, activity.viewModel.position.value)
        assertEquals(1, adapter(activity).selectedPosition)
        activity.findViewById<View>(R.id.exo_pause).performClick()
        assertFalse(player(activity).playWhenReady)
    }

    @Test
    fun aTapOnALineSeeksThere() {
        val activity = open(2)
        activity.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(6000L, player(activity).currentPosition)
        assertEquals(2, adapter(activity).selectedPosition)
    }

    @Test
    fun rewindAndForwardStepALineAndSeek() {
        val activity = open(3)
        activity.findViewById<View>(R.id.exo_ffwd).performClick()
        activity.findViewById<View>(R.id.exo_ffwd).performClick()
        assertEquals(2, activity.viewModel.position.value)
        assertEquals(6000L, player(activity).currentPosition)
        activity.findViewById<View>(R.id.exo_ffwd).performClick()
        // A third forward on the last line keeps the position at 2, because stepping stops at the
        // end of the list.
        assertEquals(2, activity.viewModel.position.value)
        activity.findViewById<View>(R.id.exo_rew).performClick()
        assertEquals(1, activity.viewModel.position.value)
        // Rewind steps back one line, to 1, and seeks to its start, 3000 ms.
        assertEquals(3000L, player(activity).currentPosition)
    }

    @Test
    fun aChangeOfTrackChangesTitleAndLines() {
        val activity = open(0)
        player(activity).seekToNextMediaItem()
        waitFor { texts(activity).firstOrNull() == "Salam!" }
        assertEquals("Salamlaşma", activity.binding.toolbar.title)
        assertEquals(0, activity.viewModel.position.value)
    }

    @Test
    fun backShowsTheInterstitialThenStopsThePlayerAndReturnsShowAd() {
        val activity = open(4)
        val player = player(activity)
        // With no show time stored yet, the first Back is taken by the interstitial step: the
        // activity stays open, and a time is written under "mezh_phrases".
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        assertTrue(activity.getSharedPreferences("theme_prefs_key", Activity.MODE_PRIVATE).contains("mezh_phrases"))
        // The second Back leaves: the player ends in the idle state, and the result is OK with
        // show_ad set.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Player.STATE_IDLE, player.playbackState)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("show_ad", false))
    }

    @Test
    fun backBeforeAnyInterstitialLeavesAtOnce() {
        // A show time of now means the interval has not passed, so no interstitial is tried and
        // the first Back finishes. commit writes the time before the activity opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("theme_prefs_key", Activity.MODE_PRIVATE)
            .edit().putLong("mezh_phrases", System.currentTimeMillis()).commit()
        val activity = open(4)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("show_ad", false))
    }
}
