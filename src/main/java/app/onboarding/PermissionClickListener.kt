package app.onboarding

import android.Manifest
import android.view.View

/**
 * Action 0 asks for the notification permission; any other goes on to the next step.
 */
internal class PermissionClickListener(
    private val fragment: NotificationPermissionFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            else -> fragment.actionListener?.onClick(v)
        }
    }
}
