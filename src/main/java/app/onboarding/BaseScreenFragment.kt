package app.onboarding

import androidx.fragment.app.Fragment

/**
 * An onboarding page: a fragment that names its layout.
 */
abstract class BaseScreenFragment : Fragment() {
    abstract val layoutId: Int
}
