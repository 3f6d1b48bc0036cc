package tj.swallow.components

/** Preference keys of the library (stored in "theme_prefs_key"). */
object Constants {
    const val NOTIFY_NOT_ALLOWED_TIME = "notify_not_allowed_time"
    const val NOTIFY_NOT_ALLOWED_COUNT = "notify_not_allowed_count"
}
