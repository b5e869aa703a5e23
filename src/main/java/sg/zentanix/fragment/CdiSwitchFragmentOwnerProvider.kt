/*
 * Returns the same fragment it was built with, on every call.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

class CdiSwitchFragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
