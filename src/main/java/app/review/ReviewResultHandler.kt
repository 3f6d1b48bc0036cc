package app.review

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.zallevex.ruturkmenaudios.MainActivity
import com.zallevex.ruturkmenaudios.R
import com.google.android.gms.tasks.Task
import g.a_2
import g.b_2
import tj.swallow.components.ComboAdManager
import w3.d_2

/**
 * Handles both an activity result and the completion of a review task.
 */
class ReviewResultHandler(private val activity: MainActivity): d_2, b_2 {
    override fun a(res: Any?) {
        val result = res as a_2
        // Only an OK result whose intent has "show_ad" set to true sets up the banner. Any other
        // result does nothing.
        if (result.b == Activity.RESULT_OK) {
            val data = result.c
            if (data != null && data.getBooleanExtra("show_ad", false)) {
                ComboAdManager.configureBannerAd(
                    activity,
                    activity.resources.getString(2131951647),
                    activity.resources.getString(2131952031),
                    activity.findViewById<ViewGroup>(R.id.banner_view)
                )
            }
        }
    }

    override fun onComplete(task: Task<*>) {
        // Stores the time when the review task completes.
        activity.getSharedPreferences("in_app_review_key", Context.MODE_PRIVATE).edit()
            .putLong("in_app_review_showed_time", System.currentTimeMillis()).apply()
    }

}
