package app.lyrics;

/**
 * The single field is set once in the constructor and is final.
 */
public final class DataStoreHolder {
    public final d0.h_2 value;

    public DataStoreHolder(d0.h_2 dataStore) {
        this.value = dataStore;
    }
}
