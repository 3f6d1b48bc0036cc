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
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // attaches the view itself.
        val view = inflater.inflate(layoutId, container, false)

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = 2131362223
        val darkLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362223)
        if (darkLayout != null) {
            missingId = 2131362224
            val lightLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362224)
            if (lightLayout != null) {
                missingId = 2131362226
                val systemLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362226)
                if (systemLayout != null) {
                    missingId = 2131362386
                    val darkButton = ViewBindings.findChildViewById<MaterialRadioButton>(view, 2131362386)
                    if (darkButton != null) {
                        missingId = 2131362387
                        val lightButton = ViewBindings.findChildViewById<MaterialRadioButton>(view, 2131362387)
                        if (lightButton != null) {
                            missingId = 2131362388
                            val systemButton = ViewBindings.findChildViewById<MaterialRadioButton>(view, 2131362388)
                            if (systemButton != null) {
                                missingId = 2131362571
                                // This text view is only checked for presence. It is not kept in
                                // the binding.
                                if (ViewBindings.findChildViewById<TextView>(view, 2131362571) != null) {
                                    binding = ThemeSettingsBinding(
                                        view as ConstraintLayout,
                                        darkLayout,
                                        lightLayout,
                                        systemLayout,
                                        darkButton,
                                        lightButton,
                                        systemButton
                                    )

                                    // This file name and the "ui_mode" key must match wherever the
                                    // theme choice is stored, or the checked button won't reflect
                                    // the saved choice.
                                    val sp: SharedPreferences = requireContext()
                                        .getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
                                    val uiMode: String? = sp.getString(
                                        "ui_mode",
                                        ""
                                    )
                                    // Only the exact strings "Dark" and "Light" pick those
                                    // buttons. A missing key (read as ""), a null value or any
                                    // other spelling, such as "dark", checks the system option.
                                    if (uiMode == "Dark") {
                                        (binding!!.darkButton as MaterialRadioButton).isChecked = true
                                    } else if (uiMode == "Light") {
                                        (binding!!.lightButton as MaterialRadioButton).isChecked = true
                                    } else {
                                        (binding!!.systemButton as MaterialRadioButton).isChecked = true
                                    }

                                    // One listener instance serves all three rows and holds a
                                    // reference to this fragment.
                                    val themeClickListener = ThemeClickListener(this)

                                    (binding!!.darkLayout as LinearLayout).setOnClickListener(themeClickListener)
                                    (binding!!.lightLayout as LinearLayout).setOnClickListener(themeClickListener)
                                    (binding!!.systemLayout as LinearLayout).setOnClickListener(themeClickListener)

                                    // binding was assigned just above, so it is non-null here.
                                    return binding?.root as ConstraintLayout?
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Clearing the binding drops the view references once the view is destroyed. Any binding!!
     * access after this throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
