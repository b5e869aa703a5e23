/*
 * Returns the same fragment it was given on every call, as a function value.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = getOwnerFragment()

    fun getOwnerFragment(): Fragment = fragment
}
