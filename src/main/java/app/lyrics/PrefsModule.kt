package app.lyrics

import android.content.Context

import app.lyrics.PhrasebookPrefs.prefs

object PrefsModule {
    /**
     * Wraps the phrasebook preferences store of the given context.
     */
    fun providePrefsManager(context: Context): DataStoreHolder = DataStoreHolder(context.prefs)
}
