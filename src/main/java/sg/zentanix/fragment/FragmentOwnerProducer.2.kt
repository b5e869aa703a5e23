/*
 * Returns the wrapped fragment unchanged wherever an owner producer is expected.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
