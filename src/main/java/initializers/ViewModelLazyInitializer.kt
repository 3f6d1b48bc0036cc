package initializers

import androidx.lifecycle.ViewModelProvider

import app.onboarding.AppStartViewModel
import app.onboarding.NotificationPermissionFragment

/**
 * Gives the page the start view model of its activity, made by the app's Hilt factory.
 */
internal class ViewModelLazyInitializer(
    private val fragment: NotificationPermissionFragment
) : () -> AppStartViewModel {
    override fun invoke(): AppStartViewModel =
        ViewModelProvider(fragment.requireActivity())[AppStartViewModel::class.java]
}
