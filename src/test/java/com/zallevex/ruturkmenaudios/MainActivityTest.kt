/*
 * Drives MainActivity under Robolectric through the lesson list, the options menu and its result,
 * the back-press dialogs, the review timer and first-run onboarding. Each test calls start, which
 * may store the onboarding flag in the "app" preferences, builds and sets up the activity, and
 * idles the main looper once so work posted during creation has run. Results are read back through
 * shadows: the next started intent, the latest dialog, and the preference values the activity
 * writes.
 */
package com.zallevex.ruturkmenaudios

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * onboarded is written as is_showed_onboarding before the activity is built. Null writes
     * nothing and keeps whatever an earlier step stored, which the onboarding test relies on at
     * its end.
     */
    private fun start(onboarded: Boolean? = true): MainActivity {
        if (onboarded != null) {
            app.getSharedPreferences("app", Context.MODE_PRIVATE).edit { putBoolean("is_showed_onboarding", onboarded) }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The condition is already true, so waitFor idles the main looper exactly once and
        // returns, draining what setup posted.
        waitFor { true }
        return activity
    }

    @Test
    fun listsTheLessonsAndATapOpensThePlayerOnIt() {
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.rv_audio_list)
        // The list must hold 14 lessons. The tapped position 3 must reach AudioPlayActivity as
        // extra_position, and the -1 default makes a missing extra fail.
        assertEquals(14, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AudioPlayActivity::class.java.name, intent.component!!.className)
        assertEquals(3, intent.getIntExtra("extra_position", -1))
    }

    @Test
    fun theMenuOpensSettingsAndInfoAndTheirShowAdSetsUpTheBanner() {
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.settings)
        // Settings and info are started for a result, so nextStartedActivityForResult is read
        // instead of nextStartedActivity.
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        shadowOf(activity).clickMenuItem(R.id.info)
        val info = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(InfoActivity::class.java.name, info.component!!.className)
        // Handing back RESULT_OK with show_ad true makes MainActivity set up a banner. The load is
        // posted to the main looper, so the test idles until banner_view holds one child.
        shadowOf(activity).receiveResult(info, Activity.RESULT_OK, Intent().putExtra("show_ad", true))
        waitFor { activity.findViewById<ViewGroup>(R.id.banner_view).childCount == 1 }
    }

    @Test
    fun backShowsTheStoredMessageAndOkClearsItAndLeaves() {
        val activity = start()
        // A stored title and message make back show a message dialog instead of leaving. OK must
        // leave the title as an empty string rather than remove it, since the read's default is
        // null, and must finish the activity.
        activity.getSharedPreferences("app", Context.MODE_PRIVATE).edit { putString("title", "Новое"); putString("message", "Урок 15") }
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Урок 15", dialog.findViewById<android.widget.TextView>(R.id.tv_message).text)
        dialog.findViewById<View>(R.id.bt_ok).performClick()
        assertEquals("", activity.getSharedPreferences("app", Context.MODE_PRIVATE).getString("title", null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backWithoutMessageShowsTheNativeAdWhoseCloseLeaves() {
        val activity = start()
        // With nothing stored, back opens a native ad dialog and the activity keeps running. Only
        // the interClose button from the tj.swallow resources ends it.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<View>(tj.swallow.R.id.interClose).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theReviewFlowRunsAfter48HoursAndStoresTheTime() {
        val prefs = app.getSharedPreferences("in_app_review_key", Context.MODE_PRIVATE)
        // 49 hours back is past the 48-hour spacing, so the review flow runs during start. The
        // looper is idled until the stored time is newer than old.
        val old = System.currentTimeMillis() - 49 * 3600_000L
        prefs.edit { putLong("in_app_review_showed_time", old) }
        start()
        waitFor { prefs.getLong("in_app_review_showed_time", 0) > old }
    }

    @Test
    fun firstRunGoesThroughOnboardingToTheList() {
        val main = start(onboarded = false)
        assertTrue(main.isFinishing)
        val next = shadowOf(main).nextStartedActivity
        // The intent MainActivity started is fed into OnboardingActivity, so onboarding starts
        // with what the app would pass it.
        val onboarding = Robolectric.buildActivity(
            com.zallevex.ruturkmenaudios.onboarding.OnboardingActivity::class.java, next).setup().get()
        onboarding.findViewById<View>(R.id.layout_light).performClick()
        // Picking the light layout stores Light under ui_mode and switches the default night mode
        // to MODE_NIGHT_NO at once.
        assertEquals("Light", app.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE).getString("ui_mode", ""))
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode())
        // bt_allow is not there right after the theme choice, so the looper is idled until it
        // exists.
        waitFor { onboarding.findViewById<View>(R.id.bt_allow) != null }
        onboarding.findViewById<View>(R.id.bt_allow).performClick()
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, shadowOf(onboarding).lastRequestedPermission.requestedPermissions[0])
        shadowOf(onboarding).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // A shadow grant alone does not call back, so onRequestPermissionsResult is invoked by
        // hand with 0, the value of PERMISSION_GRANTED.
        onboarding.onRequestPermissionsResult(shadowOf(onboarding).lastRequestedPermission.requestCode,
            arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), intArrayOf(0))
        assertTrue(onboarding.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // With null, the flag written by onboarding stays, so a new MainActivity must now stay
        // open.
        assertFalse(start(onboarded = null).isFinishing)
    }
}
