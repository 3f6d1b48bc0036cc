/*
 * Hosts the preference screen and reports back to the caller when it closes. The fragment edits
 * "ui_mode" in "theme_prefs_key" through a custom dialog, refreshes the summary, applies the theme
 * via ThemeManager and raises the companion flag shouldRecreate. finish reads that flag to add
 * "should_recreate" to the result, then clears it. Every close sets RESULT_OK with "show_ad" true.
 */
package com.zallevex.ruturkmenaudios

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.lyrics.BaseActivity
import com.google.android.material.radiobutton.MaterialRadioButton
import tj.swallow.components.ThemeManager
import tj.swallow.components.getColorFromAttr
import tj.swallow.components.setupEdgeToEdge

class SettingsActivity : BaseActivity(1) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val parentView = findViewById<View>(R.id.root)
        setupEdgeToEdge(parentView)

        // Added only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar_nav_settings)
        toolbar.title = getString(R.string.settings)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Toolbar navigation goes through finish, so the result intent is set on this path too.
        toolbar.setNavigationOnClickListener { finish() }
    }

    override fun finish() {
        // Create result intent
        val resultIntent = Intent().apply {
            putExtra("show_ad", true)
        }
        setResult(RESULT_OK, resultIntent)  // Send results back to the caller

        // Ask the caller to recreate when the theme changed; show_ad stays in the result
        if (shouldRecreate) {
            // Copying resultIntent keeps show_ad, and this setResult replaces the first one;
            // resetting the flag stops the next close from asking for recreation again.
            val recreateIntent = Intent(resultIntent).apply { putExtra("should_recreate", true) }
            setResult(RESULT_OK, recreateIntent)
            shouldRecreate = false
        }
        super.finish()
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences, rootKey)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // PreferenceFragmentCompat calls onCreatePreferences inside super.onCreate, so the
            // "dark_mode" preference already exists here.
            updateThemeSummary()
        }

        override fun onPreferenceTreeClick(preference: Preference): Boolean {
            when {
                preference.key == "dark_mode" -> {
                    val context = requireContext()
                    val onThemeChanged: () -> Unit = { updateThemeSummary() }
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setContentView(R.layout.dialog_theme)
                    val uiMode = context.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
                        .getString("ui_mode", "") ?: ""

                    // Check and tint the radio button of the saved mode
                    val checkedId = when (uiMode) {
                        "Dark" -> R.id.radio_dark
                        "Light" -> R.id.radio_light
                        else -> R.id.radio_system
                    }
                    // The Dark or Light radio is checked, otherwise the system one (also for an
                    // empty value or "Auto-battery"), and it is tinted with colorPrimary resolved
                    // from the theme.
                    dialog.findViewById<MaterialRadioButton>(checkedId)?.isChecked = true
                    dialog.findViewById<MaterialRadioButton>(checkedId)?.buttonTintList =
                        ColorStateList.valueOf(context.getColorFromAttr(R.attr.colorPrimary))

                    // One listener serves all three rows: the clicked row's id picks the mode, and
                    // any id other than dark or light means "System".
                    val onOptionClick = View.OnClickListener { view ->
                        val selectedMode = when (view.id) {
                            R.id.layout_dark -> "Dark"
                            R.id.layout_light -> "Light"
                            else -> "System"
                        }
                        // The value is saved first so updateThemeSummary reads the new mode;
                        // shouldRecreate is then set so closing the activity asks the caller to
                        // rebuild.
                        context.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE).edit()
                            .putString("ui_mode", selectedMode).apply()
                        dialog.dismiss()
                        onThemeChanged()
                        shouldRecreate = true
                        ThemeManager.applyTheme(selectedMode)
                    }
                    dialog.findViewById<View>(R.id.layout_system)?.setOnClickListener(onOptionClick)
                    dialog.findViewById<View>(R.id.layout_dark)?.setOnClickListener(onOptionClick)
                    dialog.findViewById<View>(R.id.layout_light)?.setOnClickListener(onOptionClick)
                    dialog.show()
                }

                preference.key == "privacy_policy" -> {
                    // Opens the policy page in whatever app handles ACTION_VIEW for this URI.
                    val privacyPolicyLink = "https://policy.example/privacy"
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(privacyPolicyLink)
                    }
                    startActivity(intent)
                }
            }
            // Both handled keys still fall through to the default handling, and its return value
            // is passed on.
            return super.onPreferenceTreeClick(preference)
        }

        private fun updateThemeSummary() {
            val themePreference = findPreference<Preference>("dark_mode")
            val sharedPreferences =
                requireContext().getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
            val uiMode = sharedPreferences.getString("ui_mode", "") ?: ""

            // Empty or unknown values show the same system text as "System" and "Auto-battery".
            val additionalText = when (uiMode) {
                "Dark" -> getString(R.string.dark_mode)
                "Light" -> getString(R.string.light_mode)
                "System", "Auto-battery" -> getString(R.string.system_foolower)
                else -> getString(R.string.system_foolower)
            }
            themePreference?.summary = additionalText

        }
    }

    companion object {
        /**
         * Process-wide flag: the fragment's dialog sets it, and finish reads and clears it.
         */
        var shouldRecreate = false
    }
}
