package app.onboarding

import android.content.Context

import app.lyrics.PhrasebookPrefs.prefs

/**
 * The startup block of [AppStartViewModel]: posts the phrasebook preferences, and each change of
 * them, to its liveData.
 */
internal class StartupCoroutine(private val context: Context, private val viewModel: AppStartViewModel) {
    suspend fun run() {
        context.prefs.data.collect { viewModel.liveData.postValue(it) }
    }
}
