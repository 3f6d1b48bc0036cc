/*
 * Maps a fixed action code to an onboarding step: 0 advances to the next slide, and 1 or any other
 * value ends onboarding.
 */
package app.onboarding

import android.view.View
import com.zallevex.ruturkmenaudios.onboarding.OnboardingActivity

internal class OnboardingClickListener(
    private val activity: OnboardingActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> activity.goToNextSlide()
            1 -> activity.finishOnboarding()
            else -> activity.finishOnboarding()
        }
    }
}
