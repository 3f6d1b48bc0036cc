package app.onboarding

import androidx.activity.result.ActivityResultCallback

/**
 * The notification permission's answer: granted or not, onboarding goes on.
 */
internal class PermissionResultCallback(
    private val fragment: NotificationPermissionFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        fragment.actionListener?.onClick(fragment.requireView())
    }
}
