/*
 * Checks under Robolectric, against the bundled database, that loadLyrics returns one lesson's
 * lines in order, with both texts and whole-second bounds, and returns an empty list for an
 * unknown key.
 */
package app.lyrics

import com.zallevex.ruturkmenaudios.AssetDatabaseOpenHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LyricRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built with the real asset helper and the real preferences store, so the expected texts and
     * times come from the shipped database.
     */
    private val repository =
        LyricRepository(AssetDatabaseOpenHelper(context), PrefsModule.providePrefsManager(context))

    @Test
    fun loadsOnlyTheLessonsLinesWithTimesInSeconds() = runBlocking {
        val lines = repository.loadLyrics("11_1_1")
        assertEquals(listOf("Adyňyz näme?", "Meniň adym Aman", "Tanyşanyma şat"), lines.map { it.textUz })
        assertEquals("Как вас зовут?", lines[0].textRu)
        // Consecutive lines share a bound: each toPos is the next fromPos, which suits
        // LyricsFlowCollector's check of fromPos inclusive and toPos exclusive.
        assertEquals(listOf(0 to 3, 3 to 6, 6 to 9), lines.map { it.fromPos to it.toPos })
    }

    @Test
    fun lessonWithNoLinesGivesEmptyList() = runBlocking {
        assertTrue(repository.loadLyrics("no_such_lesson").isEmpty())
    }
}
