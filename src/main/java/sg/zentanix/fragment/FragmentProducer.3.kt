/*
 * Wraps a fragment as a no-argument function that returns that same instance.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
