/*
 * Wraps a fixed Fragment as a function that always returns that same instance.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
