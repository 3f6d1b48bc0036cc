/*
 * Handles an activity result and a Task completion for one MainActivity. A RESULT_OK result whose
 * Intent carries a true "show_ad" extra sets up a banner in the activity's banner_view, using two
 * string resources. onComplete records the current time whatever the task's outcome.
 */
package app.review

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zallevex.ruturkmenaudios.MainActivity
import com.zallevex.ruturkmenaudios.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import tj.swallow.components.ComboAdManager

class ReviewResultHandler(private val activity: MainActivity): OnCompleteListener<Void>, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A missing Intent, a missing extra or any result code other than RESULT_OK shows no
            // banner.
            if (data != null && data.getBooleanExtra("show_ad", false)) {
                ComboAdManager.configureBannerAd(
                    activity,
                    activity.resources.getString(R.string.combo_native),
                    activity.resources.getString(R.string.combo_api_key),
                    activity.findViewById<ViewGroup>(R.id.banner_view)
                )
            }
        }
    }

    override fun onComplete(task: Task<Void>) {
        // The task is not inspected, so success and failure both store the epoch milliseconds, and
        // apply writes them asynchronously.
        activity.getSharedPreferences("in_app_review_key", Context.MODE_PRIVATE).edit()
            .putLong("in_app_review_showed_time", System.currentTimeMillis()).apply()
    }

}
