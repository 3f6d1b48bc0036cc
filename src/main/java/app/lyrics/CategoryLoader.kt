package app.lyrics

class CategoryLoader(private val activity: LyricsViewModel, private val catTag: String) {
    suspend fun load() {
        // An exception from loadLyrics leaves the previous list in place.
        activity.lyricsData.value = activity.audioLyricsRepository.loadLyrics(catTag).toMutableList()
    }
}
