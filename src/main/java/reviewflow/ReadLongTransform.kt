package reviewflow

import app.review.ReviewResultHandler

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.zallevex.ruturkmenaudios.MainActivity

/**
 * The review request's completion: on success the review flow is launched, and its end stores the
 * time through [ReviewResultHandler].
 */
class ReadLongTransform(
    private val manager: ReviewManager,
    private val activity: MainActivity
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result)
                .addOnCompleteListener(ReviewResultHandler(activity))
        }
    }
}
