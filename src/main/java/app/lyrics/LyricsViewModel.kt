/*
 * Holds a lyric list, a selected index and one ExoPlayer for a lyrics screen. The player is built
 * at construction with a playlist of every AudioCatalog entry read from app assets. Its init block
 * then seeks to the index saved in SavedStateHandle and prepares it. getCurrentLyric reads the
 * list at the current index, so a list must have been posted before it is called. uiState wraps
 * the same player for collectors.
 */
package app.lyrics

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.datasource.MyDataSourceFactory

import com.zallevex.ruturkmenaudios.models.ItemLyric
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LyricsViewModel(
    context: Context,
    val audioLyricsRepository: LyricRepository,
    prefsManager: DataStoreHolder,
    private val savedStateHandle: androidx.lifecycle.SavedStateHandle
) : ViewModel() {

    val lyricsData = MutableLiveData<List<ItemLyric>>()
    val lyrics: LiveData<List<ItemLyric>> = lyricsData

    val positionData = MutableLiveData(0)
    val position = positionData

    /**
     * Buffers at least 2 s and at most 10 s ahead, and starts or resumes after a rebuffer once 1.5
     * s is loaded; time thresholds take priority over byte limits.
     */
    val player: ExoPlayer? = ExoPlayer.Builder(context)
        .setLoadControl(
            DefaultLoadControl.Builder()
                .setPrioritizeTimeOverSizeThresholds(true)
                .setBufferDurationsMs(
                    2000, 10000,
                    1500, 1500)
                .build()
        )
        .build()
        .apply {
            val mediaSourcesFactory = ProgressiveMediaSource.Factory(MyDataSourceFactory(context))
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(-1))
            setMediaSource(ConcatenatingMediaSource().apply {
                addMediaSources(AudioCatalog.items.map {
                    mediaSourcesFactory.createMediaSource(
                        MediaItem.fromUri(Uri.parse("asset:///${it.assetName}"))
                    )
                })
            })
        }

    init {
        // Restore the previously selected track, if any
        player?.seekTo(savedStateHandle.get<Int>("extra_position") ?: 0, 0L)
        // Preparing after the seek makes buffering begin at the restored window instead of window
        // 0.
        player?.prepare()
    }

    fun loadCategoryData(catTag: String) {
        // Runs in viewModelScope, so loading is cancelled when this ViewModel is cleared.
        viewModelScope.launch { CategoryLoader(this@LyricsViewModel, catTag).load() }
    }

    fun getCurrentLyric(): ItemLyric {
        // Throws if no list has been posted yet or if the index is out of range, for example
        // position 5 against 3 lyrics.
        return lyricsData.value!!.get(position.value!!)
    }

    /**
     * The flow's value never changes: it wraps the player once, and asStateFlow exposes it
     * read-only.
     */
    val uiState = MutableStateFlow(SingleEvent(player!!)).asStateFlow()
}
