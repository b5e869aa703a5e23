/*
 * Returns the same fragment on every call, so that fragment can be used wherever a producer is
 * expected.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
