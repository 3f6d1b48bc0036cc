/*
 * Exercises the tj.swallow extension functions on a bare AppCompatActivity that gets an AppCompat
 * theme before creation: the dark-mode dialog, the notification prompt with its denial counter and
 * cooldown, the in-app review timer, and alertDialog. State passes through two preference files,
 * theme_prefs_key and in_app_review_key, which the test reads and edits directly. After a
 * permission result, the controller is moved to start before the stored denial data is checked.
 */
package tj.swallow.components

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tj.swallow.R

@RunWith(RobolectricTestRunner::class)
class ActivityExtTest {
    private val app = RuntimeEnvironment.getApplication()
    private val themePrefs = app.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
    private val reviewPrefs = app.getSharedPreferences("in_app_review_key", Context.MODE_PRIVATE)

    /**
     * The theme is set on the not-yet-created activity so later inflation uses AppCompat. Each
     * caller then chooses create or full setup.
     */
    private fun controller(): ActivityController<AppCompatActivity> =
        Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }

    @Test
    fun darkModeDialogStoresAndAppliesTheChosenMode() {
        val activity = controller().setup().get()
        var callbacks = 0
        // With no stored mode the dialog opens with rbAuto checked. Tapping the dark row stores
        // Dark, applies MODE_NIGHT_YES, closes the dialog and runs the callback once.
        activity.showDarkModeDialog { callbacks++ }
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<RadioButton>(R.id.rbAuto)!!.isChecked)
        dialog.findViewById<View>(R.id.llDark)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("Dark", themePrefs.getString("ui_mode", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(1, callbacks)

        // Reopened, the dialog reflects the stored Dark. Closing with ivClose must change neither
        // the preference nor the night mode.
        activity.showDarkModeDialog()
        dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<RadioButton>(R.id.rbDark)!!.isChecked)
        dialog.findViewById<View>(R.id.ivClose)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("Dark", themePrefs.getString("ui_mode", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        activity.showDarkModeDialog()
        // Tapping the radio button itself, not its row, also saves. System maps to
        // MODE_NIGHT_FOLLOW_SYSTEM.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rbAuto)!!.performClick()
        assertEquals("System", themePrefs.getString("ui_mode", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun notificationPromptCountsDenialsKeepsItsCooldownAndThenOffersSettings() {
        // Notifications are reported off, so configureNotificationPermission goes on to request
        // POST_NOTIFICATIONS.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val permission = Manifest.permission.POST_NOTIFICATIONS
        var controller = controller().create()
        controller.get().configureNotificationPermission()
        val request = shadowOf(controller.get()).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        controller.get().onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
        // The denial count is read only after the controller reaches start, and it must be 1.
        controller.start()
        assertEquals(1, themePrefs.getInt(Constants.NOTIFY_NOT_ALLOWED_COUNT, 0))

        // inside the two-day cooldown nothing is asked
        controller = controller().create()
        controller.get().configureNotificationPermission()
        // A skipped request shows as lastRequestedPermission staying null on the new activity.
        assertNull(shadowOf(controller.get()).lastRequestedPermission)

        // after it, with a counted denial and the rationale flag, the settings dialog shows
        themePrefs.edit().putLong(Constants.NOTIFY_NOT_ALLOWED_TIME, System.currentTimeMillis() - 3 * AlarmManager.INTERVAL_DAY).commit()
        // Three days back is past the two-day cooldown. With count 1 and the rationale flag, the
        // call must make no request and show a dialog instead.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, true)
        controller = controller().create()
        controller.get().configureNotificationPermission()
        assertNull(shadowOf(controller.get()).lastRequestedPermission)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun grantedNotificationPermissionClearsTheDenials() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Two stored denials must be removed entirely after a grant, not set to zero, so contains
        // is checked.
        themePrefs.edit().putInt(Constants.NOTIFY_NOT_ALLOWED_COUNT, 2).commit()
        val controller = controller().create()
        controller.get().configureNotificationPermission()
        val request = shadowOf(controller.get()).lastRequestedPermission
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        controller.start()
        assertFalse(themePrefs.contains(Constants.NOTIFY_NOT_ALLOWED_COUNT))
    }

    @Test
    fun reviewIsDueTwoDaysAfterTheFirstCheck() {
        // The first check finds no time, stores the current one and answers false. The second sees
        // a fresh time and also answers false. Setting the time two days and 1 ms back makes the
        // review due.
        assertFalse(app.isTimeToShowInAppReview())
        assertTrue(reviewPrefs.getLong("in_app_review_showed_time", 0L) > 0L)
        assertFalse(app.isTimeToShowInAppReview())
        reviewPrefs.edit().putLong("in_app_review_showed_time", System.currentTimeMillis() - 2 * AlarmManager.INTERVAL_DAY - 1).commit()
        assertTrue(app.isTimeToShowInAppReview())
    }

    @Test
    fun inAppReviewStoresTheTimeAfterTheFlow() {
        // inAppReview writes nothing until the main looper runs, so the stored time is 0 before
        // idle and positive after.
        controller().setup().get().inAppReview()
        assertEquals(0L, reviewPrefs.getLong("in_app_review_showed_time", 0L))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reviewPrefs.getLong("in_app_review_showed_time", 0L) > 0L)
    }

    @Test
    fun alertDialogShowsNothingForAFinishingActivity() {
        // For a finishing activity alertDialog still returns a dialog, but the dialog must not be
        // showing and must never reach the shadow's dialog list.
        val activity = controller().setup().get()
        activity.finish()
        val dialog = activity.alertDialog { setTitle("Title") }
        assertFalse(dialog.isShowing)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
