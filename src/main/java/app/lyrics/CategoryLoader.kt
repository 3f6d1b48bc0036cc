/*
 * Replaces the view model's lyricsData with the repository's lyrics for one category tag.
 */
package app.lyrics

class CategoryLoader(private val viewModel: LyricsViewModel, private val catTag: String) {
    suspend fun load() {
        viewModel.lyricsData.value = viewModel.audioLyricsRepository.loadLyrics(catTag).toMutableList()
    }
}
