package app.lyrics;

public abstract class PrefKeys {
    /**
     * This key is created once, when the class loads, and the field is final.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<String> transliterationKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("pref_transliteration");

    static {
        // the language key is created here but not kept
        androidx.datastore.preferences.core.PreferencesKeys.stringKey("pref_language");
    }
}
