package app.lyrics

import android.content.Context

object PhrasebookPrefs {
    /**
     * Declared in an object, so one delegate instance serves every Context.
     */
    val Context.prefs by a.a_2.u("prefs_ruuz_phrasebook", null, C4.s_2(7), 10)
}
