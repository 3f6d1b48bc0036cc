/*
 * Applies a saved language and night mode to the whole process, then starts analytics and ads. The
 * language comes from the "prefs_key" store in attachBaseContext, before any resource lookup, and
 * again on every configuration change. The night mode comes from "theme_prefs_key" before
 * super.onCreate, so the first activity already inflates with it.
 */
package com.zallevex.ruturkmenaudios

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.lyrics.BaseApplication
import java.util.Locale
import tj.swallow.components.ComboAdManager
import tj.swallow.components.initializeYandexAppMetrica
import tj.swallow.components.isInRu

class MyApp : BaseApplication() {
    override fun attachBaseContext(base: Context?) {
        // With a null base the let yields null and the parent gets null; otherwise any stored
        // value except "russian", including the empty default, selects the "tk" locale.
        val context = base?.let {
            val language = it.getSharedPreferences("prefs_key", Context.MODE_PRIVATE)
                .getString("app_language_value", "") ?: ""
            val isRussian = language == "russian"
            val locale = Locale(if (isRussian) "ru" else "tk")
            Locale.setDefault(locale)
            val config = Configuration(it.resources.configuration).apply {
                setLocale(locale)
            }
            // Returns a new context built from the copied configuration, so the locale takes
            // effect through the wrapped context.
            it.createConfigurationContext(config)
        }
        super.attachBaseContext(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Get the saved language from SharedPreferences
        val sharedPreferences = getSharedPreferences("prefs_key", Context.MODE_PRIVATE)
        val language = sharedPreferences.getString("app_language_value", "") ?: ""

        val isRussian = language == "russian"

        // Set the locale and apply it to the application's resources
        val locale = Locale(if (isRussian) "ru" else "tk")
        Locale.setDefault(locale)
        val config = Configuration(resources.configuration).apply {
            setLocale(locale)
        }

        // Overwrites the resource configuration with the saved locale, whatever locale newConfig
        // carried.
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    override fun onCreate() {

        val sharedPreferences =
            applicationContext.getSharedPreferences("theme_prefs_key", MODE_PRIVATE)
        // An empty or unknown value matches no branch, so the default night mode is left
        // unchanged.
        when (sharedPreferences.getString("ui_mode", "")) {
            "Light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "Auto-battery" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
            "Dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            "System" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        super.onCreate()

        val apiKey = getString(R.string.yandex_app_metrica_api_key)
        initializeYandexAppMetrica(this, apiKey)

        // Yandex is used when isInRu is true and AdMob otherwise; the type is set before
        // initialize runs.
        ComboAdManager.setAdType(if (isInRu) ComboAdManager.AdType.Yandex else ComboAdManager.AdType.Admob)
        ComboAdManager.initialize(false, this) { }
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
