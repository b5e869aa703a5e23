/*
 * Returns the fragment it was constructed with on every call.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
