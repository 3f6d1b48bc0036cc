/*
 * Wraps a Preferences DataStore so that prefsProvider's value can be cast to this type for
 * LyricsViewModel.
 */
package app.lyrics;

public final class DataStoreHolder {
    public final androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> value;

    public DataStoreHolder(androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> dataStore) {
        this.value = dataStore;
    }
}
