/*
 * Wraps a fixed fragment as a producer function.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

/**
 * Delegate for the fragment
 *
 */
class FragmentProducer(private val fragment : Fragment) : () -> Fragment {
    /**
     * Returns the same instance on every call.
     */
    override fun invoke(): Fragment = fragment
}
