/*
 * Wraps a fragment as a function that returns that same fragment on every invocation.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment

internal class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = getOwnerFragment()

    private fun getOwnerFragment(): Fragment = fragment
}
