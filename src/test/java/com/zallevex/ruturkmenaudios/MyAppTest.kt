/*
 * Calls MyApp's startup hooks directly to check the stored theme, the ad network chosen from the
 * default time zone, and the saved language. Default zone and locale are process-wide, so they are
 * captured at construction and restored after each test.
 */
package com.zallevex.ruturkmenaudios

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tj.swallow.components.ComboAdManager
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    private val app = RuntimeEnvironment.getApplication() as MyApp
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @After
    fun restoreZoneAndLocale() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun startAppliesTheStoredModeAndPicksTheAdNetworkByWhereTheDeviceIs() {
        app.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE).edit().putString("ui_mode", "Dark").commit()
        // Moscow must leave isAdmob false. After switching to Asia/Ashgabat, a second onCreate
        // must set it true, so the zone is read on every call.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertFalse(ComboAdManager.isAdmob)
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ashgabat"))
        app.onCreate()
        assertTrue(ComboAdManager.isAdmob)
    }

    @Test
    fun startAppliesTheSavedLanguage() {
        app.getSharedPreferences("prefs_key", Context.MODE_PRIVATE).edit().putString("app_language_value", "russian").commit()
        // attachBaseContext is protected, so reflection calls it on a fresh MyApp with the
        // application as base. Both the default locale and the new context's configuration must
        // then be ru.
        val started = MyApp()
        val attach = MyApp::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
        attach.isAccessible = true
        attach.invoke(started, app)
        assertEquals("ru", Locale.getDefault().language)
        assertEquals("ru", started.resources.configuration.locales[0].language)
    }
}
