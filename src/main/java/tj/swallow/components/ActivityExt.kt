/*
 * Extension helpers for activities and contexts cover several independent features: an in-app
 * review prompt, a theme picker dialog, edge-to-edge padding, a notification-permission flow,
 * dialogs, colors and the clipboard. The review feature works through one timestamp in the
 * "in_app_review_key" preferences. isTimeToShowInAppReview seeds and checks that timestamp, and
 * onReviewFlowComplete refreshes it after a launch. The notification flow keeps a denial count and
 * a denial time in "theme_prefs_key". configureNotificationPermission reads them to decide whether
 * to ask or show a settings dialog, and onNotificationPermissionResult updates or clears them.
 */
package tj.swallow.components

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.AttrRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.Task
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import tj.swallow.R

/**
 * Requests review info asynchronously and hands the resulting task to onReviewFlowComplete, which
 * launches the flow only on success. Callers are expected to gate this with
 * isTimeToShowInAppReview.
 */
fun Activity.inAppReview() {
    val reviewManager = ReviewManagerFactory.create(this)
    val request = reviewManager.requestReviewFlow()

    request.addOnCompleteListener {
        onReviewFlowComplete(reviewManager, this, it)
    }
}

/**
 * The first call only seeds the timestamp and returns false. Later calls return true once that
 * timestamp is at least two days old. For example, if it was seeded on day 0, a call on day 1
 * returns false and a call on day 2 or later returns true.
 */
fun Context.isTimeToShowInAppReview(): Boolean {
    val sharedPreferences = this.getSharedPreferences(
        "in_app_review_key",
        Context.MODE_PRIVATE
    )

    val inAppReviewShowedTime = sharedPreferences.getLong(
        "in_app_review_showed_time",
        0L
    )

    if (inAppReviewShowedTime == 0L) {
        sharedPreferences.edit {
            putLong(
                "in_app_review_showed_time",
                System.currentTimeMillis(),
            )
        }

        return false
    } else {
        return inAppReviewShowedTime <= System.currentTimeMillis() - AlarmManager.INTERVAL_DAY * 2
    }
}

/**
 * Any context that is not an Activity counts as not finishing, so this returns true for
 * application or service contexts.
 */
fun Context.isActivityNotFinishing(): Boolean = !((this is Activity) && isFinishing)

/**
 * Shows a theme chooser with the saved mode preselected, then saves and applies the mode the user
 * taps. The optional callback runs only after a mode has been applied, not when the dialog is
 * closed.
 */
fun Context.showDarkModeDialog(callback: (() -> Unit)? = null) {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setContentView(R.layout.layout_dark_mode_bottom_sheet)

    val sharedPreferences = getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
    val uiMode = sharedPreferences.getString("ui_mode", "") ?: ""
    // A stored "System", an empty value or any unknown value falls through to the automatic
    // option.
    if (uiMode.equals("Dark")){
        dialog.findViewById<MaterialRadioButton>(R.id.rbDark)?.isChecked = true
    } else if (uiMode.equals("Light")){
        dialog.findViewById<MaterialRadioButton>(R.id.rbLight)?.isChecked = true
    } else {
        dialog.findViewById<MaterialRadioButton>(R.id.rbAuto)?.isChecked = true
    }

    val onClickListener = View.OnClickListener{
        dialog.dismiss()
        // Closing leaves the saved mode as it is.
        if (it.id == R.id.ivClose) return@OnClickListener

        // Any clicked view other than the dark or light rows maps to "System".
        val uiModeName = when (it.id) {
            R.id.llDark -> "Dark"
            R.id.llLight -> "Light"
            else -> "System"
        }

        ThemeManager.applyTheme(uiModeName)

        val sharedPreferences = getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
        // The inner apply is Kotlin's scope function, and the trailing apply() writes the edit
        // asynchronously.
        sharedPreferences.edit().apply {
            putString("ui_mode", uiModeName)
        }.apply()

        callback?.invoke()
    }

    dialog.findViewById<View>(R.id.ivClose)?.setOnClickListener(onClickListener)
    dialog.findViewById<View>(R.id.llDark)?.setOnClickListener(onClickListener)
    dialog.findViewById<View>(R.id.llLight)?.setOnClickListener(onClickListener)
    dialog.findViewById<View>(R.id.rbAuto)?.setOnClickListener(onClickListener)

    dialog.show()
}

/**
 * The result is truncated toward zero. For example, 1.5 dp at density 2.75 gives 4.125, which
 * becomes 4 px.
 */
fun Context.dpToPx(dp: Float): Int = if (dp == 0f) 0 else (dp * resources.displayMetrics.density).toInt()

/**
 * Only the passed view receives the padding; the listener replaces any listener already set on
 * that view.
 */
fun Activity.setupEdgeToEdge(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, windowInsets: WindowInsetsCompat ->
        applyWindowInsets(v, windowInsets)
    }
}

private fun applyWindowInsets(
    view: View,
    windowInsets: WindowInsetsCompat,
): WindowInsetsCompat {
    // Pad the view by the system insets of the given type mask
    val insets = windowInsets.getInsets(647)

    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)

    // Returning CONSUMED stops these insets from being dispatched further to the view's children.
    return WindowInsetsCompat.CONSUMED
}

/**
 * This registers an activity-result launcher, so it must be called before the activity reaches
 * STARTED, typically in onCreate. Otherwise the Activity Result API throws.
 */
fun AppCompatActivity.configureNotificationPermission(
    message: String = "",
    messageGoToSettings: String = ""
) {
    message.isBlank()

    var goToSettingsMessage = messageGoToSettings
    // A blank argument falls back to the built-in Russian settings message.
    if (goToSettingsMessage.isBlank()) {
        goToSettingsMessage = "Вам нужно включить уведомления вручную. Разрешите доступ к " +
                "уведомлениям чтобы быть в курсе событий." +
                " Нажмите кнопку \"Настройки\" и дайте разрешение на Уведомления"
    }

    val sharedPreferences = getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)

    val requestNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onNotificationPermissionResult(sharedPreferences, it)
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            // With no stored denial time, the default sits far in the past, so diff exceeds the
            // threshold and the check continues.
            val notificationNotAllowedTime = sharedPreferences.getLong(
                Constants.NOTIFY_NOT_ALLOWED_TIME,
                172810000L
            )

            val diff = System.currentTimeMillis() - notificationNotAllowedTime

            // Suppresses any prompt until the threshold has passed since the last recorded denial.
            if (diff < 172800000L) return

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    val notificationNotAllowed = sharedPreferences.getInt(
                        Constants.NOTIFY_NOT_ALLOWED_COUNT,
                        0
                    )
                    // The settings dialog appears only when the system wants a rationale and at
                    // least one denial has been recorded. Otherwise nothing is shown.
                    if (notificationNotAllowed > 0) this.alertDialog(this.buildNotificationDialog(goToSettingsMessage))

                } else {
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }
}


/**
 * Each denial increments the count and restamps the time, which restarts the cooldown. A grant
 * removes both keys, so later checks behave as on a first run.
 */
private fun onNotificationPermissionResult(
    preferences: SharedPreferences,
    isGranted: Boolean
) {
    if (!isGranted) {
        val notificationNotAllowedCount = preferences.getInt(
            Constants.NOTIFY_NOT_ALLOWED_COUNT,
            0
        )

        preferences.edit {
            putInt(
                Constants.NOTIFY_NOT_ALLOWED_COUNT,
                notificationNotAllowedCount + 1
            ).putLong(
                Constants.NOTIFY_NOT_ALLOWED_TIME,
                System.currentTimeMillis()
            )
        }
    } else {
        preferences.edit {
            remove(Constants.NOTIFY_NOT_ALLOWED_TIME).remove(Constants.NOTIFY_NOT_ALLOWED_COUNT)
        }
    }
}

/**
 * Returns a builder block for alertDialog. Its positive button opens this app's system details
 * screen, where notifications can be enabled.
 */
private fun AppCompatActivity.buildNotificationDialog(messageGoToSettings: String): AlertDialog.Builder.() -> Unit {
    return {
        setTitle("Включить уведомления")
        setMessage(messageGoToSettings)
        setPositiveButton("Настройки") { dialog, which ->
            dialog.dismiss()
            val intent = Intent()
            val uri = Uri.fromParts("package", packageName, null)
            intent.apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = uri
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        setNegativeButton("Отмена") { dialog, which ->
            dialog.dismiss()
        }
    }
}

/**
 * The timestamp is refreshed right after launchReviewFlow is called, regardless of whether the
 * user actually reviews. This keeps isTimeToShowInAppReview false for the next two days.
 */
private fun onReviewFlowComplete(
    reviewManager: ReviewManager,
    activity: Activity,
    request: Task<ReviewInfo>
) {
    if (request.isSuccessful) {
        val reviewInfo = request.result
        reviewManager.launchReviewFlow(activity, reviewInfo)
        val sharedPreferences = activity.getSharedPreferences(
            "in_app_review_key",
            Context.MODE_PRIVATE
        )
        sharedPreferences.edit {
            putLong(
                "in_app_review_showed_time",
                System.currentTimeMillis(),
            )
        }
    }
}

/**
 * The dialog is always created and returned, but it is shown only when the context is not a
 * finishing Activity.
 */
fun Context.alertDialog(body: AlertDialog.Builder.() -> Unit): AlertDialog {
    val builder = AlertDialog.Builder(this)
    builder.body()
    val dialog = builder.create()
    if (isActivityNotFinishing()) {
        dialog.show()
    }
    return dialog
}

/**
 * Returns typedValue.data without checking resolveAttribute's result. With a fresh TypedValue, an
 * unresolved attribute yields 0.
 */
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true,
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

fun Context.copyToClipboard(text: String, message: String? = null) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", text)
    clipboard.setPrimaryClip(clip)

    // From Android 13 the system shows its own copy confirmation, so the toast is shown only on
    // older versions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        Toast.makeText(this, message ?: "Скопирован!", Toast.LENGTH_SHORT).show()
    }
}
