/*
 * Runs first-run setup as a sequence of fragment pages in one container: slide 0 is the theme
 * page, every later slide the notification page. finishOnboarding stores a flag and opens the
 * lesson list. Each page gets an OnboardingClickListener built with this activity and its step
 * number, 0 or 1. The activity is also Hilt's component holder, so the inject listener added in
 * init can fetch the component once a context exists.
 */
package com.zallevex.ruturkmenaudios.onboarding

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider

import app.lyrics.ActivityInjectListener
import app.onboarding.NotificationPermissionFragment
import app.onboarding.OnboardingClickListener
import app.onboarding.ThemeSettingsFragment

import com.zallevex.ruturkmenaudios.MainActivity
import com.zallevex.ruturkmenaudios.R

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The first-run screen: the theme page, then the notification page, then the lesson list.
 */
class OnboardingActivity : AppCompatActivity(), GeneratedComponentManager<Any?> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * A plain field, not saved in the bundle, so a recreated activity starts again at 0 and shows
     * the theme page.
     */
    private var slide = 0

    init {
        // Added in init so it runs before the body of onCreate. The id 4 falls to the onboarding
        // branch of ActivityInjectListener.
        addOnContextAvailableListener(ActivityInjectListener(this, 4))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        showSlide()
    }

    fun goToNextSlide() {
        slide++
        showSlide()
    }

    private fun showSlide() {
        // Every slide from 1 up gets the notification page; leaving onboarding happens only in
        // finishOnboarding, never through a slide.
        val page = if (slide == 0) {
            ThemeSettingsFragment().apply { clickListener = OnboardingClickListener(this@OnboardingActivity, 0) }
        } else {
            NotificationPermissionFragment().apply { actionListener = OnboardingClickListener(this@OnboardingActivity, 1) }
        }
        // replace removes the previous page, and nothing is added to the back stack, so Back
        // leaves the activity rather than returning to the theme page.
        supportFragmentManager.beginTransaction().replace(R.id.onboarding_container, page).commit()
    }

    fun finishOnboarding() {
        // core-ktx edit commits with apply by default, so the flag is written in the background
        // while MainActivity starts.
        getSharedPreferences("app", MODE_PRIVATE).edit { putBoolean("is_showed_onboarding", true) }
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
