/*
 * Maps theme names to AppCompat's process-wide night mode and reads whether the current
 * configuration is in night mode.
 */
package tj.swallow.components

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

/** Applies a stored theme name ("Dark", "Light", "System") as the AppCompat night mode. */
object ThemeManager {
    fun applyTheme(name: String) {
        // Any other name, including an empty one, leaves the night mode unchanged.
        when (name) {
            "Dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            "Light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "System" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}

/**
 * uiMode also carries the UI type bits, so it is masked down to the night bits before the
 * comparison.
 */
fun isDarkTheme(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
