/*
 * Inflates the notification-permission screen and checks that its later button, allow button and
 * title are present. It then wraps the root and both buttons in a PermissionBinding and gives each
 * button a PermissionClickListener: code 0 for allow and code 1 for later. A permission-request
 * launcher is registered when the fragment object is built. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.onboarding

import initializers.ViewModelLazyInitializer
import views.PermissionBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import com.zallevex.ruturkmenaudios.R

internal class NotificationPermissionFragment : BaseScreenFragment() {
    private var binding: PermissionBinding? = null

    val viewModel by lazy(ViewModelLazyInitializer(this))
    /**
     * Registering in a field initializer puts the registration before the fragment is created, as
     * the Activity Result API requires. The RequestPermission contract hands the callback a
     * Boolean grant result.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))
    var actionListener: OnboardingClickListener? = null

    override val layoutId: Int = R.layout.notification_permission
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutId, container, false)

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.bt_later
        val firstButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.bt_later)
        if (firstButton != null) {
            missingId = R.id.bt_allow
            val secondButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.bt_allow)
            if (secondButton != null) {
                missingId = R.id.tv_title
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                    // The cast throws if the layout root is not a ConstraintLayout. The title is
                    // only checked for presence and is not kept in the binding.
                    binding = PermissionBinding(view as ConstraintLayout, firstButton, secondButton)

                    secondButton.setOnClickListener(
                        PermissionClickListener(this, 0)
                    )

                    binding!!.firstButton.setOnClickListener(PermissionClickListener(this, 1))

                    return binding?.root
                }
            }
        }
        // Reaching here means a lookup failed. For example, if bt_later exists but bt_allow does
        // not, missingId holds R.id.bt_allow.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may live on.
        binding = null
    }
}
