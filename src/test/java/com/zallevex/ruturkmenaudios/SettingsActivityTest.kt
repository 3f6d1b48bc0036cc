/*
 * Checks SettingsActivity and its SettingsFragment: the theme preference, the privacy link and the
 * result returned on leaving. Clicks go straight to onPreferenceTreeClick with the preference
 * found by key, skipping the list's views. Started intents and results are read from the
 * activity's shadow.
 */
package com.zallevex.ruturkmenaudios

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    private val fragment =
        activity.supportFragmentManager.findFragmentById(R.id.settings) as SettingsActivity.SettingsFragment

    private fun click(key: String) = fragment.onPreferenceTreeClick(fragment.findPreference<Preference>(key)!!)

    @Test
    fun choosingAThemeStoresItAndShowsItAsTheSummary() {
        // Before any choice the summary shows the system-following label. After layout_dark is
        // picked it must show the dark label, store Dark and apply MODE_NIGHT_YES.
        assertEquals("Как в системе", fragment.findPreference<Preference>("dark_mode")!!.summary)
        click("dark_mode")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_dark).performClick()
        val prefs = activity.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
        assertEquals("Dark", prefs.getString("ui_mode", ""))
        assertEquals("Тёмная", fragment.findPreference<Preference>("dark_mode")!!.summary)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Both extras are read after finish, so the activity must have put should_recreate and
        // show_ad into its result by then.
        activity.finish()
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("should_recreate", false))
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("show_ad", false))
    }

    @Test
    fun privacyOpensItsLink() {
        click("privacy_policy")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://policy.example/privacy", intent.dataString)
    }

    @Test
    fun leavingReturnsShowAd() {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar_nav_settings)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("show_ad", false))
    }
}
