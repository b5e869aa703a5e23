/*
 * Function object that always returns the fragment it was built with.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
