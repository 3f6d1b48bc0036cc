/*
 * Plays one catalog lesson and shows its lyrics in a list that follows playback. The intent's
 * position picks the AudioItem, whose catTag loads the lyrics on first creation. Two LiveData
 * observers feed the adapter's rows and its highlighted line. The player buttons each go through
 * PlayerControlsClickListener with their own code. An interstitial is loaded only when more than
 * five minutes have passed since the time stored under mezh_phrases. Closing always goes through
 * finish, which sets a show_ad result and stops the player, after the interstitial when one
 * exists.
 */
package com.zallevex.ruturkmenaudios

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.Player
import com.zallevex.ruturkmenaudios.models.AudioItem
import databinding.ActivityAudioPlayBinding
import kotlinx.coroutines.launch
import app.lyrics.AudioCatalog
import app.lyrics.BaseActivity
import app.lyrics.HideControlsTimer
import app.lyrics.LifecycleWatcherJob
import app.lyrics.LyricSeekListener
import app.lyrics.LyricsAdapter
import app.lyrics.LyricsViewModel
import app.lyrics.PlayerBackCallback
import app.lyrics.PlayerControlsClickListener
import tj.swallow.components.ComboAdManager
import tj.swallow.components.setupEdgeToEdge
import java.util.concurrent.TimeUnit

class AudioPlayActivity : BaseActivity(0) {
    /**
     * Index of the current lesson in AudioCatalog.items, set from the intent in onCreate.
     */
    var trackIndex: Int = DEFAULT_VALUE
    val viewModel: LyricsViewModel by viewModels()
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var binding: ActivityAudioPlayBinding
    /**
     * Stays null unless loadInterstitialAd ran, and finish decides on this whether to show an ad
     * before closing.
     */
    var interstitialAd: ComboAdManager.CustomInterstitialAd? = null

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * JvmStatic exposes this as a static method, and each call starts a new HideControlsTimer
         * for the given activity.
         */
        @JvmStatic
        fun onActionCallback(activity: AudioPlayActivity) {
            HideControlsTimer(activity).start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupEdgeToEdge(binding.root)

        intent.getBooleanExtra("extra_is_lotin", false)
        val position = intent.getIntExtra("extra_position", DEFAULT_VALUE)
        // The player starts on this lesson, so only a later change of track reloads the lines.
        trackIndex = position
        // A missing extra_position gives index 0, the first lesson, and an index outside
        // AudioCatalog.items fails this lookup.
        val audioItem: AudioItem = AudioCatalog.items[position]
        val title = audioItem.title
        binding.toolbar.title = title

        // After recreation the viewModels() instance survives with its data, so the category is
        // loaded only on a fresh start.
        if (savedInstanceState == null) {
            viewModel.loadCategoryData(audioItem.catTag)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        // With no item animator, rebinding the old and new highlighted rows redraws them at once
        // instead of cross-fading.
        binding.recyclerView.itemAnimator = null
        val lyricListener = LyricSeekListener(this, 0)
        val lyricsAdapter = LyricsAdapter(this, lyricListener)
        binding.recyclerView.adapter = lyricsAdapter
        binding.recyclerView.smoothScrollToPosition(DEFAULT_VALUE)
        // Rebinds whatever row was highlighted, then marks row 0, so a new list starts highlighted
        // at the top.
        lyricsAdapter
            .notifyItemChanged(lyricsAdapter.selectedPosition)
        lyricsAdapter.selectedPosition = DEFAULT_VALUE
        lyricsAdapter
            .notifyItemChanged(DEFAULT_VALUE)
        viewModel.lyrics.observe(this) { lyrics ->
            lyricsAdapter.submitList(lyrics)
        }
        // Moves the highlight: for example, with row 2 selected and position 5 posted, rows 2 and
        // 5 are rebound and the list jumps to row 5 without smooth scrolling.
        viewModel.position.observe(
            this
        ) { position: Int ->
            lyricsAdapter.notifyItemChanged(lyricsAdapter.selectedPosition)
            lyricsAdapter.selectedPosition = position
            lyricsAdapter.notifyItemChanged(position)
            linearLayoutManager.scrollToPosition(position)

        }

        // The buttons share one listener class and differ only by code: rewind 0, fast-forward 1,
        // pause 2, play 3.
        binding.playerControlView
            .findViewById<ImageView>(R.id.exo_rew)
            .setOnClickListener(PlayerControlsClickListener(this, 0))
        binding.playerControlView
            .findViewById<ImageView>(R.id.exo_play)
            .setOnClickListener(PlayerControlsClickListener(this, 3))
        binding.playerControlView
            .findViewById<ImageView>(R.id.exo_pause)
            .setOnClickListener(PlayerControlsClickListener(this, 2))
        binding.playerControlView.findViewById<ImageView>(R.id.exo_ffwd)
            .setOnClickListener(PlayerControlsClickListener(this, 1))
        ComboAdManager.configureBannerAd(
            this,
            resources.getString(R.string.combo_native_audio),
            resources.getString(R.string.combo_api_key_audio),
            findViewById<ViewGroup>(R.id.frame_ad_container)
        )
        val sharedPreferences = getSharedPreferences("theme_prefs_key", MODE_PRIVATE)
        // A missing timestamp reads as 0, so the difference is huge and an ad is loaded on first
        // use.
        val prevTime = sharedPreferences.getLong("mezh_phrases", DEFAULT_VALUE.toLong())
        val diffTime = System.currentTimeMillis() - prevTime
        val t5Min = TimeUnit.MINUTES.toMillis(5)
        // For example, a stored time three minutes ago gives a difference below 300000 ms, so no
        // ad is loaded and the timer starts at once.
        if (diffTime > t5Min) {
            loadInterstitialAd()
        } else {
            // onActionCallback starts this same timer from the ad-load callback, so both branches
            // end up starting it.
            HideControlsTimer(this).start()
        }
        val backCallback = PlayerBackCallback(this)
        onBackPressedDispatcher.addCallback(backCallback)
        // The toolbar's up arrow reuses the back callback, so both ways out behave the same.
        binding.toolbar.setNavigationOnClickListener {
            backCallback.handleOnBackPressed()
        }
        // Runs in the lifecycle's coroutine scope, so the watcher is cancelled when the activity
        // is destroyed.
        lifecycle.coroutineScope.launch { LifecycleWatcherJob(this@AudioPlayActivity, lyricsAdapter).watch() }

    }

    override fun finish() {
        // The show_ad result is set before either way of closing, so the caller receives it even
        // when an ad is shown first.
        val resultIntent = Intent()
        resultIntent.putExtra("show_ad", true)
        setResult(RESULT_OK, resultIntent)
        // With an interstitial the activity closes once it has been shown; without one at once
        interstitialAd?.show {
            stopPlayerAndFinish()
        } ?: stopPlayerAndFinish()
    }

    private fun stopPlayerAndFinish() {
        // The control view may have no player attached, so stopping is conditional.
        val player: Player? = binding.playerControlView.player
        if (player != null) {
            player.stop()
        }
        // Calls the base finish directly; calling this class's finish would set the result and try
        // the ad again.
        super.finish()
    }

    fun loadInterstitialAd() {
        interstitialAd = ComboAdManager.CustomInterstitialAd(this@AudioPlayActivity)
        val adUnitId = getString(R.string.combo_admob)
        val apiKey = getString(R.string.combo_api_key_interstitial)
        // Passes mezh_phrases, the key onCreate reads for its five-minute check, and 600000 ms,
        // which is ten minutes. The completion lambda starts the hide-controls timer.
        interstitialAd?.load(adUnitId, apiKey, "mezh_phrases", 600000L) {
            onActionCallback(this)
        }
    }
}
