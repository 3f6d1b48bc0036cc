/*
 * Gives Context a prefs extension backed by one preferences DataStore.
 */
package app.lyrics

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

object PhrasebookPrefs {
    val Context.prefs by preferencesDataStore("prefs_ruuz_phrasebook")
}
