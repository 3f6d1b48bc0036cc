package app.lyrics;

public abstract class PrefKeys {
    /**
     * This key is created once, when the class loads, and the field is final.
     */
    public static final h0.e_2 transliterationKey = d1.f_2.f0("pref_transliteration");

    static {
        // the language key is created here but not kept
        d1.f_2.f0("pref_language");
    }
}
