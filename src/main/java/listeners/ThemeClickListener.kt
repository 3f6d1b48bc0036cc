/*
 * Handles a tap on one of the three theme rows: maps the row's id to a mode name, syncs all three
 * radio buttons, saves the name under "ui_mode" and applies it as night mode, then passes the same
 * click on to the fragment's own listener.
 */
package listeners

import android.content.Context
import android.view.View

import androidx.core.content.edit

import app.onboarding.ThemeSettingsFragment

import com.google.android.material.radiobutton.MaterialRadioButton
import com.zallevex.ruturkmenaudios.R

import tj.swallow.components.ThemeManager

/**
 * A tapped theme row checks its radio button, stores and applies its mode, then goes on.
 */
internal class ThemeClickListener(private val fragment: ThemeSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any id other than the dark and light rows, including the system row, counts as "System".
        val mode = when (v.id) {
            R.id.layout_dark -> "Dark"
            R.id.layout_light -> "Light"
            else -> "System"
        }
        val page = fragment.requireView()
        // All three buttons are set on each tap, so exactly one stays checked whatever was checked
        // before.
        page.findViewById<MaterialRadioButton>(R.id.radio_dark).isChecked = mode == "Dark"
        page.findViewById<MaterialRadioButton>(R.id.radio_light).isChecked = mode == "Light"
        page.findViewById<MaterialRadioButton>(R.id.radio_system).isChecked = mode == "System"
        fragment.requireContext().getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
            .edit { putString("ui_mode", mode) }
        // applyTheme matches on these same strings, so renaming one here needs the same change in
        // ThemeManager.
        ThemeManager.applyTheme(mode)
        fragment.clickListener?.onClick(v)
    }
}
