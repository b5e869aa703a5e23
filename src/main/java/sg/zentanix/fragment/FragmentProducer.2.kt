/*
 * Returns the fragment it was built with, as a producer function.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

public class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
