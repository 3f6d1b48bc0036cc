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
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    private val app = RuntimeEnvironment.getApplication() as MyApp
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun startAppliesTheStoredModeAndPicksTheAdNetworkByWhereTheDeviceIs() {
        app.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE).edit().putString("ui_mode", "Dark").commit()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertFalse(ComboAdManager.isAdmob)
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ashgabat"))
        app.onCreate()
        assertTrue(ComboAdManager.isAdmob)
    }
}
