/*
 * Routes one View click to one of three behaviours chosen by the constructor's type, casting the
 * three untyped constructor arguments to different types in each branch. The creator must pass
 * arguments matching the branch its type selects, since a mismatched cast throws
 * ClassCastException only when the click happens.
 */
package ads.callbacks

import C3.o_2
import C4.u_2
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import androidx.core.content.edit
import com.zallevex.ruturkmenaudios.MainActivity
import com.zallevex.ruturkmenaudios.R
import util.r_2
import tj.swallow.components.onDarkModeOptionClicked

// type 0 forwards the click, type 1 opens the advertised app, any other type switches the UI theme.
class DialogClickListener2(
    private val dialog: Any,
    private val context: Any,
    private val callback: Any,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                onDarkModeOptionClicked(dialog as o_2, context as Context, callback as () -> Unit, v)
            }
            1 -> {
                val activity = dialog as MainActivity
                activity.getSharedPreferences("app", 0).edit {
                    putString("title", "")
                }
                (context as Dialog).dismiss()
                // In this branch callback is read as a SharedPreferences holding "app_url" and
                // "type", not as a function.
                val preferences = callback as SharedPreferences
                // A missing "app_url" becomes "". A "package" type opens the store page, a "url"
                // type opens the link, and anything else relaunches MainActivity. A link that no
                // app on the device can open is dropped.
                val url = preferences.getString("app_url", "")
                // This local type shadows the constructor's type field for the rest of the branch.
                val type = preferences.getString("type", "")
                val intent = if (type == "package") {
                    Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$url"))
                } else if (type == "url") {
                    Intent("android.intent.action.VIEW").apply {
                        data = Uri.parse(url)
                    }
                } else {
                    Intent(activity, MainActivity::class.java)
                }
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
            else -> {
                (dialog as o_2).dismiss()
                // Any view other than the dark and light buttons, including the system button,
                // maps to "System".
                val mode = when (v.id) {
                    R.id.btn_option_dark -> "Dark"
                    R.id.btn_option_light -> "Light"
                    else -> "System"
                }

                when (mode) {
                    "System" -> r_2.m(-1)
                    "Light" -> r_2.m(1)
                    "Dark" -> r_2.m(2)
                    "Auto-battery" -> r_2.m(3)
                }

                // The Any field is shadowed here by its Context cast.
                val context = context as Context
                // The label is stored under "ui_mode" before the callback runs, so the callback
                // sees the same saved value.
                context.getSharedPreferences("theme_prefs_key", 0).edit {
                    putString("ui_mode", mode)
                }

                callback as u_2
                // The callback gets the chosen label, for example "Dark".
                callback.invoke(mode)
            }
        }
    }
}
