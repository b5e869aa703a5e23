/*
 * Wraps a fragment so callers can get it through a no-argument function.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

class SignV2FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
