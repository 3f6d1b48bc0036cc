/*
 * Builds the theme settings screen by verifying seven child views and keeping six of them, plus
 * the root, in a ThemeSettingsBinding. It preselects the radio button that matches the saved
 * ui_mode preference. Clicks on the three row layouts all go through one ThemeClickListener built
 * from this fragment. The preference is read again every time the view is created, and the binding
 * is only valid between onCreateView and onDestroyView.
 */
package app.onboarding

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.ThemeSettingsBinding
import com.zallevex.ruturkmenaudios.R
import com.google.android.material.radiobutton.MaterialRadioButton
import listeners.ThemeClickListener

internal class ThemeSettingsFragment : BaseScreenFragment() {
    private var binding: ThemeSettingsBinding? = null
    var clickListener: View.OnClickListener? = null

    override val layoutId: Int = R.layout.theme_settings
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutId, container, false)

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.layout_dark
        val darkLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_dark)
        if (darkLayout != null) {
            missingId = R.id.layout_light
            val lightLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_light)
            if (lightLayout != null) {
                missingId = R.id.layout_system
                val systemLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_system)
                if (systemLayout != null) {
                    missingId = R.id.radio_dark
                    val darkButton = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.radio_dark)
                    if (darkButton != null) {
                        missingId = R.id.radio_light
                        val lightButton = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.radio_light)
                        if (lightButton != null) {
                            missingId = R.id.radio_system
                            val systemButton = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.radio_system)
                            if (systemButton != null) {
                                missingId = R.id.tv_title
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                    // This runs only when all seven lookups succeeded. The cast
                                    // throws if the inflated root is not a ConstraintLayout, and
                                    // the title view is checked but not stored.
                                    binding = ThemeSettingsBinding(
                                        view as ConstraintLayout,
                                        darkLayout,
                                        lightLayout,
                                        systemLayout,
                                        darkButton,
                                        lightButton,
                                        systemButton
                                    )

                                    val sp: SharedPreferences = requireContext()
                                        .getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
                                    // A missing key yields the default empty string, which falls
                                    // through to the system option below.
                                    val uiMode: String? = sp.getString(
                                        "ui_mode",
                                        ""
                                    )
                                    // The comparison is exact and case-sensitive. For example,
                                    // "Dark" selects the dark button, while "dark", "", null or
                                    // any unknown value selects the system button. Exactly one of
                                    // the three buttons is set checked here.
                                    if (uiMode == "Dark") {
                                        binding!!.darkButton.isChecked = true
                                    } else if (uiMode == "Light") {
                                        binding!!.lightButton.isChecked = true
                                    } else {
                                        binding!!.systemButton.isChecked = true
                                    }

                                    // One listener instance is shared by the three rows, so it has
                                    // to work out which row was tapped from the View it receives.
                                    // The radio buttons themselves get no listener here.
                                    val themeClickListener = ThemeClickListener(this)

                                    binding!!.darkLayout.setOnClickListener(themeClickListener)
                                    binding!!.lightLayout.setOnClickListener(themeClickListener)
                                    binding!!.systemLayout.setOnClickListener(themeClickListener)

                                    return binding?.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId always names the first view in lookup order that was not found. For example,
        // if the three layouts and radio_dark exist but radio_light is absent, it holds
        // R.id.radio_light and the message reports that resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed views, so any later use of
        // binding!! after this point would throw.
        binding = null
    }
}
